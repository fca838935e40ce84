/*
 * Copies the CraftTweaker id of the stack under the mouse in a GUI to the clipboard, and appends
 * it with the display name to this action's file. A hovered container slot takes priority.
 * Otherwise the stack whose tooltip was last rendered is used, which two event handlers track
 * through the shared itemStack field.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.helper.CTHelper;
import com.prototype.adminsutils.helper.ComponentHelper;
import com.prototype.adminsutils.helper.FileHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class JeiItemIdCopy extends BaseAction {

    private final Minecraft mc = Minecraft.func_71410_x();
    private ItemStack itemStack = ItemStack.field_190927_a;

    public JeiItemIdCopy() {
        super("jeiitemidcopy");
        // Registering here is what lets onTooltip and onRenderTick receive events, and each
        // instance registers itself.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean onActionInGui(Minecraft mc, EntityPlayer player) {
        ItemStack stackUnderMouse = getItemStackUnderMouse();

        if (stackUnderMouse.func_190926_b()) {
            // Returns false when neither a slot nor a tooltip supplies a stack.
            return false;
        }

        String item = CTHelper.toCTItem(stackUnderMouse, false);
        GuiScreen.func_146275_d(String.valueOf(item));
        // Each entry is one line of the form id - display name.
        FileHelper.append(getPath(), String.format("%s - %s\n", item, stackUnderMouse.func_82833_r()));
        mc.field_71439_g.func_145747_a(ComponentHelper.createOpenFile("Item id copied! ", getPath()));
        return true;
    }

    @Override
    public String getExtension() {
        return "txt";
    }

    @SubscribeEvent
    public void onTooltip(RenderTooltipEvent.Pre event) {
        // Records the stack whose tooltip is about to be drawn.
        this.itemStack = event.getStack();
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        // Clearing the field at the start of each render tick keeps only a stack whose tooltip was
        // drawn in the latest frame, so a tooltip that has disappeared is not reused.
        if (event.phase == TickEvent.Phase.START) {
            this.itemStack = ItemStack.field_190927_a;
        }
    }

    private ItemStack getItemStackUnderMouse() {
        if (mc.field_71462_r instanceof GuiContainer) {
            GuiContainer screen = (GuiContainer) mc.field_71462_r;
            Slot slotUnderMouse = screen.getSlotUnderMouse();
            if (slotUnderMouse != null) {
                ItemStack itemStack = slotUnderMouse.func_75211_c();
                if (!itemStack.func_190926_b())
                    return itemStack;
            }
        }
        // Falls back to the tooltip stack, empty before any tooltip is drawn.
        return itemStack;
    }

}
