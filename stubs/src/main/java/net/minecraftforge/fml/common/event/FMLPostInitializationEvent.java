// Stand-in for FML's FMLPostInitializationEvent, a mod lifecycle event.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
