// Stand-in for Minecraft 1.12.2's Biomes: plains, with a part of its vanilla spawns.
package net.minecraft.init;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biome.SpawnListEntry;

public class Biomes {

    /** PLAINS */
    public static final Biome field_76772_c = new Biome()
            .addSpawn(EnumCreatureType.CREATURE, new SpawnListEntry("sheep", 12, 4, 4))
            .addSpawn(EnumCreatureType.CREATURE, new SpawnListEntry("cow", 8, 4, 4))
            .addSpawn(EnumCreatureType.MONSTER, new SpawnListEntry("zombie", 95, 4, 4));
}
