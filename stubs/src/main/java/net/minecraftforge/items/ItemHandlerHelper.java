// Stand-in for Forge's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) {
            return ItemStack.field_190927_a;
        }
        // Forge instead copies the whole stack, capabilities included.
        ItemStack copy = new ItemStack(stack.func_77973_b(), size, stack.func_77952_i());
        copy.func_77982_d(stack.func_77978_p());
        return copy;
    }
}
