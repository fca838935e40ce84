// Stand-in for Minecraft 1.12.2's InventoryBasic: a fixed number of slots, such as a block's container.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory {

    private final NonNullList<ItemStack> stacks;

    /**
     * Title and custom-name flag are dropped here; the game keeps them.
     */
    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.stacks = NonNullList.withSize(slotCount, ItemStack.field_190927_a);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return stacks.get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks.set(index, stack);
    }
}
