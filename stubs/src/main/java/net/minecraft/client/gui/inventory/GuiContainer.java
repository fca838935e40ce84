// Stand-in for Minecraft 1.12.2's GuiContainer: a screen over a container with the slot under the mouse.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class GuiContainer extends GuiScreen {

    /** inventorySlots */
    public Container field_147002_h;
    public Slot hoveredSlot;

    public GuiContainer(Container inventorySlots) {
        this.field_147002_h = inventorySlots;
    }

    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }
}
