/*
 * Reads slots from the container screen that is currently open. getSlots builds a width by height
 * grid that starts at the slot under the mouse and steps to neighbouring slots of the same
 * inventory. getAllSlots returns the container's slots for which func_111238_b is true. Both
 * methods return null when the open screen is not a GuiContainer or when no slot is under the
 * mouse.
 */
package com.prototype.adminsutils.action;

import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class ContainerSlotFetcher {

    /**
     * The grid is indexed [x][y], with [0][0] as the hovered slot; if any neighbour is missing,
     * the whole call returns null rather than a partial grid.
     */
    public static Slot[][] getSlots(Minecraft mc, int width, int height) {
        if (!(mc.field_71462_r instanceof GuiContainer)) {
            return null;
        }

        Slot[][] slots = new Slot[width][height];
        slots[0][0] = ((GuiContainer)mc.field_71462_r).getSlotUnderMouse();

        if (slots[0][0] == null) {
            return null;
        }

        Container container = ((GuiContainer)mc.field_71462_r).field_147002_h;

        for (int x=0; x<width; x++) {
            // A new column's top slot is the one in the same inventory with an equal field_75221_f
            // and the smallest field_75223_e above that of the previous column's top. For example,
            // with the previous top at 8 and candidates at 26 and 44, the slot at 26 is chosen.
            if (x > 0) {
                Slot previousSlot = slots[x-1][0];
                Slot nextSlot = null;

                for (Slot inventorySlot : container.field_75151_b) {
                    if (inventorySlot.isSameInventory(previousSlot) && inventorySlot.field_75221_f == previousSlot.field_75221_f && inventorySlot.field_75223_e > previousSlot.field_75223_e) {
                        if (nextSlot == null || inventorySlot.field_75223_e < nextSlot.field_75223_e) {
                            nextSlot = inventorySlot;
                        }
                    }
                }

                if (nextSlot == null) {
                    return null;
                }

                slots[x][0] = nextSlot;
            }

            // Rows step the other way: an equal field_75223_e and the smallest larger
            // field_75221_f. Each column's rows are filled before the next column's top is
            // searched, and that search reads only slots[x-1][0].
            for (int y=1; y<height; y++) {
                Slot previousSlot = slots[x][y-1];
                Slot nextSlot = null;

                for (Slot inventorySlot : container.field_75151_b) {
                    if (inventorySlot.isSameInventory(previousSlot) && inventorySlot.field_75223_e == previousSlot.field_75223_e && inventorySlot.field_75221_f > previousSlot.field_75221_f) {
                        if (nextSlot == null || inventorySlot.field_75221_f < nextSlot.field_75221_f) {
                            nextSlot = inventorySlot;
                        }
                    }
                }

                if (nextSlot == null) {
                    return null;
                }

                slots[x][y] = nextSlot;
            }
        }

        return slots;
    }

    public static Collection<Slot> getAllSlots(Minecraft mc) {
        if (!(mc.field_71462_r instanceof GuiContainer)) {
            return null;
        }

        // The hovered slot only gates the call; it is not used to filter the returned slots.
        Slot slotUnderMouse = ((GuiContainer)mc.field_71462_r).getSlotUnderMouse();

        if (slotUnderMouse == null) {
            return null;
        }

        Container container = ((GuiContainer)mc.field_71462_r).field_147002_h;

        return container.field_75151_b
                .stream()
                .filter(Slot::func_111238_b)
                .collect(Collectors.toList());
    }

}
