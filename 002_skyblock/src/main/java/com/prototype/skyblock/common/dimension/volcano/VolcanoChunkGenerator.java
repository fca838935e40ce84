/*
 * Chunk generator for the VOLCANO world; it adds nothing to the SkyBlock base and only passes its
 * arguments through.
 */
package com.prototype.skyblock.common.dimension.volcano;

import com.prototype.skyblock.common.dimension.base.SkyBlockChunkGenerator;

import net.minecraft.world.World;

public final class VolcanoChunkGenerator extends SkyBlockChunkGenerator {
    public VolcanoChunkGenerator(World world, long seed, boolean generateStructures, String flatGeneratorSettings) {
        super(world, seed, generateStructures, flatGeneratorSettings);
    }
}
