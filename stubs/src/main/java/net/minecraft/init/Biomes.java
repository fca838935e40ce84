// Stand-in for Minecraft 1.12.2's Biomes: plains, with a part of its vanilla creatures.
package net.minecraft.init;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biome.SpawnListEntry;

public class Biomes {

    /** PLAINS */
    public static final Biome field_76772_c = new Biome()
            .addSpawn(EnumCreatureType.CREATURE, new SpawnListEntry("sheep"))
            .addSpawn(EnumCreatureType.CREATURE, new SpawnListEntry("cow"))
            .addSpawn(EnumCreatureType.MONSTER, new SpawnListEntry("zombie"));
}
