// Stand-in for Minecraft 1.12.2's WorldInfo: seed and map features.
package net.minecraft.world.storage;

public class WorldInfo {

    private final long seed;
    private final boolean mapFeaturesEnabled;

    public WorldInfo(long seed, boolean mapFeaturesEnabled) {
        this.seed = seed;
        this.mapFeaturesEnabled = mapFeaturesEnabled;
    }

    public long getSeed() {
        return seed;
    }

    /** isMapFeaturesEnabled */
    public boolean func_76089_r() {
        return mapFeaturesEnabled;
    }
}
