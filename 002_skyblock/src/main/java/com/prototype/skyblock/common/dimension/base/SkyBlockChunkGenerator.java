/*
 * Base chunk generator for the SkyBlock worlds, built on the flat generator so each subclass only
 * passes a flat-settings string. Creature spawn lists come from the flat generator only when the
 * proxy config allows spawning. Otherwise each query gets an empty list.
 */
package com.prototype.skyblock.common.dimension.base;

import com.prototype.skyblock.SkyBlockMod;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGeneratorFlat;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class SkyBlockChunkGenerator extends ChunkGeneratorFlat {
    public SkyBlockChunkGenerator(World world, long seed, boolean generateStructures, String flatGeneratorSettings) {
        super(world, seed, generateStructures, flatGeneratorSettings);
    }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos) {
        // The flag is read on every call, so it always reflects the value loaded in Proxy.preInit.
        if (SkyBlockMod.proxy.isPossibleSpawnCreatures())
            return super.func_177458_a(type, pos);
        return Collections.emptyList();
    }
}
