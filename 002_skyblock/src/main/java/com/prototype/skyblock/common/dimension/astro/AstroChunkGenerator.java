package com.prototype.skyblock.common.dimension.astro;

import com.prototype.skyblock.common.dimension.base.SkyBlockChunkGenerator;

import net.minecraft.world.World;

/**
 * Supplies its own layout: a single layer of air, so chunks are generated empty apart from islands.
 */
public final class AstroChunkGenerator extends SkyBlockChunkGenerator {
    public AstroChunkGenerator(World world, long seed, boolean generateStructures) {
        // The flat preset yields a single air layer, so the generator places no blocks of its own.
        super(world, seed, generateStructures, "3;minecraft:air;1;");
    }
}
