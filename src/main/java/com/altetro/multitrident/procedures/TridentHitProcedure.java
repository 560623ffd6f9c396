/*
 * Every damage check a living entity receives first looks at method_5526; if that entity carries
 * "dupe", it is removed. The damage is always allowed, because the listener returns true.
 */
package com.altetro.multitrident.procedures;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class TridentHitProcedure {
    public TridentHitProcedure(){
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(((entity, damageSource, amount) -> {
            if(damageSource.method_5526() != null) {
                if(damageSource.method_5526().getExtraCustomData().method_10577("dupe")){
                    damageSource.method_5526().method_31472();
                }
            }
            return true;
        }));
    }
}
