// Stand-in for Minecraft 1.12.2's player: its inventory and the chat message it is sent.
package net.minecraft.entity.player;

import net.minecraft.util.text.ITextComponent;

public abstract class EntityPlayer {

    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer();

    /** sendMessage */
    public abstract void func_145747_a(ITextComponent component);
}
