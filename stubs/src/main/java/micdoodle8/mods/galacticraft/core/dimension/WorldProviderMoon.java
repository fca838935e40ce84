// Stand-in for Galacticraft's moon provider: a plain world provider with the game's defaults.
package micdoodle8.mods.galacticraft.core.dimension;

import net.minecraft.world.WorldProvider;

public abstract class WorldProviderMoon extends WorldProvider {
}
