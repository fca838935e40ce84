// Stand-in for Minecraft 1.12.2's client player: the chat it is sent is kept as the chat screen shows it.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;

public class EntityPlayerSP extends EntityPlayer {

    public final List<ITextComponent> chat = new ArrayList<>();

    @Override
    public void func_145747_a(ITextComponent component) {
        chat.add(component);
    }
}
