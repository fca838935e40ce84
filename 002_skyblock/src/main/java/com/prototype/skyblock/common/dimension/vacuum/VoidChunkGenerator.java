/*
 * Chunk generator for the CLASSIC world; it adds nothing to the SkyBlock base and only passes its
 * arguments through.
 */
package com.prototype.skyblock.common.dimension.vacuum;

import com.prototype.skyblock.common.dimension.base.SkyBlockChunkGenerator;

import net.minecraft.world.World;

public final class VoidChunkGenerator extends SkyBlockChunkGenerator {
    public VoidChunkGenerator(World world, long seed, boolean generateStructures, String flatGeneratorSettings) {
        super(world, seed, generateStructures, flatGeneratorSettings);
    }
}
