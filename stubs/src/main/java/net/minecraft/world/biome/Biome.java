// Stand-in for Minecraft 1.12.2's Biome: the creatures that may spawn in it.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EnumCreatureType;

public class Biome {

    private final Map<EnumCreatureType, List<SpawnListEntry>> spawnLists = new EnumMap<>(EnumCreatureType.class);

    public Biome addSpawn(EnumCreatureType type, SpawnListEntry entry) {
        spawnLists.computeIfAbsent(type, key -> new ArrayList<>()).add(entry);
        return this;
    }

    /**
     * A type never added gives an immutable empty list here; the real Biome keeps a mutable list
     * for each creature type.
     */
    public List<SpawnListEntry> getSpawnableList(EnumCreatureType type) {
        return spawnLists.getOrDefault(type, Collections.emptyList());
    }

    public static class SpawnListEntry {

        public final String entity;

        public SpawnListEntry(String entity) {
            this.entity = entity;
        }
    }
}
