/*
 * Each constructor call registers an event listener; the instances are not kept, because only the
 * registration matters.
 */
package com.altetro.multitrident.init;

import com.altetro.multitrident.procedures.TridentHitProcedure;
import com.altetro.multitrident.procedures.TridentSpawnedProcedure;

public class MultiTridentModProcedures {
    public static void load(){
        new TridentSpawnedProcedure();
        new TridentHitProcedure();
    }
}
