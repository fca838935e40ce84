// Stand-in for Minecraft 1.12.2's Container: the slots of an open screen.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {

    /** inventorySlots */
    public List<Slot> field_75151_b = new ArrayList<>();

    /** addSlotToContainer: the slot's number is its index here */
    public Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }
}
