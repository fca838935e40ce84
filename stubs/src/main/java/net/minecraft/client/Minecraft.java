// Stand-in for Minecraft 1.12.2's client: the instance, its player and its open screen.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;

public class Minecraft {

    private static Minecraft instance;

    /** player */
    public EntityPlayerSP field_71439_g;
    /** currentScreen */
    public GuiScreen field_71462_r;

    public Minecraft() {
        instance = this;
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return instance;
    }
}
