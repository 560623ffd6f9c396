// Stand-in for Minecraft's TridentEntity; the loader applies AbstractArrowMixin to it.
package net.minecraft;

public class class_1685 extends class_1665 {
    private final class_1799 stack;

    public class_1685(class_1937 world, class_1309 owner, class_1799 stack) {
        super(null, world);
        this.owner = owner;
        this.stack = stack.method_7972();
        if (owner instanceof class_1657) {
            field_7572 = class_1666.field_7593;
        }
    }

    public class_1799 method_7445() { return stack.method_7972(); }
    /**
     * player is ignored here; Minecraft also inserts the stack into the inventory at this point.
     */
    public boolean method_34713(class_1657 player) { return field_7572 == class_1666.field_7593; }

    public void playerTouch(class_1657 player) {
        if (field_7588 && method_34713(player)) {
            player.inventory.add(method_7445());
            method_31472();
        }
    }
}
