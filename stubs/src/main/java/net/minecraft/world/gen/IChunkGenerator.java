// Stand-in for Minecraft 1.12.2's IChunkGenerator.
package net.minecraft.world.gen;

import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

/**
 * The real interface also generates and populates chunks.
 */
public interface IChunkGenerator {

    /** getPossibleCreatures */
    List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos);
}
