// Stand-in for Minecraft 1.12.2's Slot: one index of an inventory drawn at a position in a screen.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {

    private final IInventory inventory;
    private final int slotIndex;
    /** slotNumber */
    public int field_75222_d;
    /** xPos */
    public int field_75223_e;
    /** yPos */
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.field_75223_e = xPosition;
        this.field_75221_f = yPosition;
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return inventory.func_70301_a(slotIndex);
    }

    /** isEnabled */
    public boolean func_111238_b() {
        return true;
    }

    public boolean isSameInventory(Slot other) {
        return inventory == other.inventory;
    }
}
