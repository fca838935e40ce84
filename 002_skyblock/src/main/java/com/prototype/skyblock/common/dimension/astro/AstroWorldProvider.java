/*
 * Builds the ASTRO SkyBlock world on top of Galacticraft's moon provider. It reports the shared
 * SkyBlock dimension type and creates an AstroChunkGenerator from the world, its seed and its
 * structure setting. Like the base SkyBlock provider, it returns false from func_76567_e.
 */
package com.prototype.skyblock.common.dimension.astro;

import com.prototype.skyblock.common.dimension.DimensionRegistry;

import javax.annotation.Nonnull;

import micdoodle8.mods.galacticraft.core.dimension.WorldProviderMoon;

import net.minecraft.world.DimensionType;
import net.minecraft.world.gen.IChunkGenerator;

public final class AstroWorldProvider extends WorldProviderMoon {
    @Override
    public boolean func_76567_e() {
        return false;
    }

    @Override
    @Nonnull
    public DimensionType func_186058_p() {
        return DimensionRegistry.SKY_BLOCK_DIM_TYPE;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        return new AstroChunkGenerator(field_76579_a, field_76579_a.func_72905_C(),
                field_76579_a.func_72912_H().func_76089_r());
    }
}
