// Stand-in for Impaled's ImpaledTridentItem.
package ladysnake.impaled.common.item;

import ladysnake.impaled.common.entity.ImpaledTridentEntity;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class ImpaledTridentItem extends class_1792 {
    public ImpaledTridentEntity createTrident(class_1937 world, class_1309 owner, class_1799 stack) {
        return new ImpaledTridentEntity(world, owner, stack);
    }
}
