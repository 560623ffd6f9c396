// Stand-in for Impaled's ImpaledTridentEntity.
package ladysnake.impaled.common.entity;

import net.minecraft.class_1309;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class ImpaledTridentEntity extends class_1685 {
    public ImpaledTridentEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(world, owner, stack);
    }

    public class_1799 getTridentStack() {
        return method_7445();
    }
}
