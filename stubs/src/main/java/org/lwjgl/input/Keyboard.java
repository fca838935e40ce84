// Stand-in for LWJGL 2's Keyboard (a device): reports the key event that the host hands it.
package org.lwjgl.input;

public class Keyboard {

    private static int eventKey;
    private static boolean eventKeyState;

    public static void setEvent(int key, boolean down) {
        eventKey = key;
        eventKeyState = down;
    }

    public static int getEventKey() {
        return eventKey;
    }

    public static boolean getEventKeyState() {
        return eventKeyState;
    }
}
