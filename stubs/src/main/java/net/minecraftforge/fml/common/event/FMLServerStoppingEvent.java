// Stand-in for FML's FMLServerStoppingEvent, a mod lifecycle event.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent {
}
