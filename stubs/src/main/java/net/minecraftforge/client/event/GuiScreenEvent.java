// Stand-in for Forge's GuiScreenEvent: a keyboard event while a screen is open.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {

    public static class KeyboardInputEvent extends GuiScreenEvent {

        public static class Pre extends KeyboardInputEvent {
        }
    }
}
