/*
 * Shared provider for the CLASSIC and VOLCANO worlds: a single-biome world that reports the
 * registered SkyBlock dimension type. Spawning and weather are gated on the proxy config.
 * Subclasses supply the chunk generator and may adjust the flags set in func_76572_b.
 */
package com.prototype.skyblock.common.dimension.base;

import com.prototype.skyblock.SkyBlockMod;
import com.prototype.skyblock.common.dimension.DimensionRegistry;

import javax.annotation.Nonnull;

import net.minecraft.init.Biomes;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.chunk.Chunk;

public abstract class SkyBlockWorldProvider extends WorldProvider {
    @Override
    protected void func_76572_b() {
        // Every position gets the same biome, Biomes.field_76772_c, so biome lookups do not vary
        // across the world.
        this.field_76578_c = new BiomeProviderSingle(Biomes.field_76772_c);
        this.field_191067_f = true;
    }

    @Override
    public boolean func_76566_a(int x, int z) {
        // The config flag is checked first, so the parent check runs only when spawning is
        // enabled.
        return SkyBlockMod.proxy.isPossibleSpawnCreatures() && super.func_76566_a(x, z);
    }

    @Override
    public boolean func_76567_e() {
        return false;
    }

    @Override
    public boolean canDoRainSnowIce(Chunk chunk) {
        return SkyBlockMod.proxy.canDoRainSnowIce();
    }

    @Override
    @Nonnull
    public DimensionType func_186058_p() {
        return DimensionRegistry.SKY_BLOCK_DIM_TYPE;
    }

    @Override
    public boolean func_186056_c(int x, int z) {
        return super.func_186056_c(x, z);
    }
}
