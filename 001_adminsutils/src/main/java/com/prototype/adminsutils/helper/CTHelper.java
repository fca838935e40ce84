/*
 * Converts an ItemStack to its CraftTweaker script text, optionally preferring an ore dictionary
 * entry.
 */
package com.prototype.adminsutils.helper;

import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;
import crafttweaker.api.oredict.IOreDictEntry;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;

@UtilityClass
public class CTHelper {

    @Nullable
    public static String toCTItem(final @Nonnull ItemStack stack, final boolean useOreDict) {
        final IItemStack input = CraftTweakerMC.getIItemStack(stack);

        if (useOreDict) {
            final List<IOreDictEntry> stacks = input.getOres();

            if (!stacks.isEmpty()) {
                return stacks.get(0).toString();
            }
        }

        return input.toString();
    }
}
