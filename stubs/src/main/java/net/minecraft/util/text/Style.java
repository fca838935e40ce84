// Stand-in for Minecraft 1.12.2's text Style: click event and underline.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;

public class Style {

    private ClickEvent clickEvent;
    private Boolean underlined;

    /** setClickEvent */
    public Style func_150241_a(ClickEvent event) {
        this.clickEvent = event;
        return this;
    }

    /** setUnderlined */
    public Style func_150228_d(Boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public ClickEvent getClickEvent() {
        return clickEvent;
    }

    /**
     * May be null here; the game falls back to the parent style and returns a boolean.
     */
    public Boolean getUnderlined() {
        return underlined;
    }
}
