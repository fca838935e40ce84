// Stand-in for Minecraft 1.12.2's GuiScreen; the OS clipboard is a device, so the text is kept here.
package net.minecraft.client.gui;

public class GuiScreen {

    private static String clipboard = "";

    /** setClipboardString */
    public static void func_146275_d(String copyText) {
        clipboard = copyText;
    }

    public static String getClipboardString() {
        return clipboard;
    }
}
