/*
 * Enchantment built with rarity class_1888.field_9087 and target class_1886.field_9073, whose
 * method_8180 rejects only class_1893.field_9104 (when it is a different instance) and accepts
 * every other enchantment.
 */
package com.altetro.multitrident.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1893;

public class MultiTridentEnchantment extends class_1887 {

    /**
     * MultiTridentModEnchantments passes no slots, so this varargs array is empty.
     */
    public MultiTridentEnchantment(class_1304... slots) {
        super(class_1887.class_1888.field_9087, class_1886.field_9073, slots);
    }

    @Override
    protected boolean method_8180(class_1887 ench) {
      if(ench == class_1893.field_9104 && this != ench){
          return false;
      }

        return true;
    }
}
