/*
 * Maps items to and from their names in the Forge item registry.
 */
package com.prototype.adminsutils.helper;

import lombok.experimental.UtilityClass;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

@UtilityClass
public class ItemHelper {

    public static String getItem(ItemStack itemStack) {
        // Formats the key and the func_77952_i value as key:number. For example, a:b with 3 gives
        // a:b:3.
        return String.format("%s:%d", ItemHelper.getKey(itemStack.func_77973_b()), itemStack.func_77952_i());
    }

    public static String getKey(ItemStack value) {
        return ItemHelper.getKey(value.func_77973_b());
    }

    public static String getKey(Item value) {
        // The item must be registered for a key to be found.
        return ForgeRegistries.ITEMS.getKey(value).toString();
    }

    public static Item getValue(ResourceLocation key) {
        return ForgeRegistries.ITEMS.getValue(key);
    }
}
