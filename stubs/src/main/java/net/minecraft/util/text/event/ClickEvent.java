// Stand-in for Minecraft 1.12.2's ClickEvent on a chat text.
package net.minecraft.util.text.event;

public class ClickEvent {

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public Action getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }

    /**
     * Only OPEN_FILE of the game's click actions is defined here.
     */
    public enum Action {
        OPEN_FILE
    }
}
