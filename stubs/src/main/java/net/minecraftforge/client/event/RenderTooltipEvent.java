// Stand-in for Forge's RenderTooltipEvent: a tooltip of a stack about to be drawn.
package net.minecraftforge.client.event;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderTooltipEvent extends Event {

    private final ItemStack stack;

    public RenderTooltipEvent(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }

    public static class Pre extends RenderTooltipEvent {

        public Pre(ItemStack stack) {
            super(stack);
        }
    }
}
