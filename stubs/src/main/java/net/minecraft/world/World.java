// Stand-in for Minecraft 1.12.2's World: its info, and the provider that it sets up as the game does.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;

public class World {

    private final WorldInfo worldInfo;
    private final WorldProvider provider;

    public World(WorldInfo worldInfo, WorldProvider provider) {
        this.worldInfo = worldInfo;
        this.provider = provider;
        provider.func_76558_a(this);
    }

    /** getSeed */
    public long func_72905_C() {
        return worldInfo.getSeed();
    }

    /** getWorldInfo */
    public WorldInfo func_72912_H() {
        return worldInfo;
    }

    public Biome getBiome(BlockPos pos) {
        return provider.getBiomeProvider().getBiome(pos);
    }
}
