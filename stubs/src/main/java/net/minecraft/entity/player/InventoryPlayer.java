// Stand-in for Minecraft 1.12.2's player inventory: the 36 main slots, 0-8 the hotbar.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {

    /** mainInventory */
    public final NonNullList<ItemStack> field_70462_a = NonNullList.withSize(36, ItemStack.field_190927_a);

    @Override
    public ItemStack func_70301_a(int index) {
        // Index 36 and up gives empty; the game reads armour and offhand there.
        return index < field_70462_a.size() ? field_70462_a.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a.set(index, stack);
    }
}
