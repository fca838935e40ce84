// Stand-in for Minecraft 1.12.2's ChunkGeneratorFlat: the layers of its preset, bottom-up, and the biome's creatures.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class ChunkGeneratorFlat implements IChunkGenerator {

    private final World world;
    public final long seed;
    /** The block of each height, from y 0 up. */
    public final List<String> layers = new ArrayList<>();

    public ChunkGeneratorFlat(World world, long seed, boolean generateStructures, String flatGeneratorSettings) {
        this.world = world;
        this.seed = seed;
        // "version;layers;biome;features", each layer "count*block" or "block"
        for (String layer : flatGeneratorSettings.split(";")[1].split(",")) {
            // Only the '*' form is read; Minecraft reads 'x' in presets before version 3.
            int star = layer.indexOf('*');
            int count = star < 0 ? 1 : Integer.parseInt(layer.substring(0, star));
            layers.addAll(Collections.nCopies(count, layer.substring(star + 1)));
        }
    }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        return world.getBiome(pos).getSpawnableList(creatureType);
    }
}
