/*
 * Flat generator that hands every argument unchanged to ChunkGeneratorFlat, so the caller's layer
 * string decides the terrain.
 */
package com.prototype.worlds.dimension.chunk;

import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGeneratorFlat;

public final class VoidChunkGenerator extends ChunkGeneratorFlat {

	public VoidChunkGenerator(World world, long seed, boolean generateStructures, String flatGeneratorSettings) {
		super(world, seed, generateStructures, flatGeneratorSettings);
	}
	
}
