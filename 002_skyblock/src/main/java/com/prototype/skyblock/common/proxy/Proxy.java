/*
 * Loads the mod's configuration during pre-initialization, keeps the resulting settings, and then
 * registers the SkyBlock dimension. The registration reads the settings back through the getters.
 * The world providers and chunk generators query the spawn and weather flags later, on each call.
 * Side-specific subclasses can add keys through loadSidedConfig, and the other lifecycle hooks do
 * nothing here. Before preInit runs, the getters return 0, false, false and null.
 */
package com.prototype.skyblock.common.proxy;

import com.prototype.skyblock.common.dimension.DimensionRegistry;
import com.prototype.skyblock.common.dimension.WorldType;

import java.util.Arrays;

import javax.annotation.Nonnull;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

public abstract class Proxy {
    private int dimensionId;
    private boolean possibleSpawnCreatures;
    private boolean canDoRainSnowIce;
    private WorldType worldType;

    public void preInit(@Nonnull FMLPreInitializationEvent event) {
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());

        // Accepts 0 up to Integer.MAX_VALUE, with 999 as the default.
        dimensionId = config.getInt("dimension-id", Configuration.CATEGORY_GENERAL, 999, 0, Integer.MAX_VALUE, "Dimension id of the SkyBlock world");
        String defaultWorldType;
        // When the older boolean key is present, it sets the default world type: true gives
        // CLASSIC and false gives VOLCANO. Without that key, the default is CLASSIC.
        if (config.hasKey(Configuration.CATEGORY_GENERAL, "classic-sky-block")) {
            //migration
            boolean isClassic = config.getBoolean("classic-sky-block", Configuration.CATEGORY_GENERAL, false, "DEPRECATED: please use `world-type` instead");
            defaultWorldType = isClassic ? WorldType.CLASSIC.name() : WorldType.VOLCANO.name();
        } else {
            defaultWorldType = WorldType.CLASSIC.name();
        }
        // The allowed values are the enum names. The configuration only lists them and returns
        // what the file holds, so any other value falls back to the default.
        String[] possibleWorldTypes = Arrays.stream(WorldType.values()).map(Enum::name).toArray(String[]::new);

        String worldTypeVal = config.getString("world-type", Configuration.CATEGORY_GENERAL, defaultWorldType,
                "World type to use for skyblock ( possible values: " + String.join(", ", Arrays.asList(possibleWorldTypes)) + " )", possibleWorldTypes);
        // WorldType.valueOf throws IllegalArgumentException on an unknown name, so this membership
        // check keeps a bad entry from failing preInit.
        worldType = WorldType.valueOf(Arrays.asList(possibleWorldTypes).contains(worldTypeVal) ? worldTypeVal : defaultWorldType);

        possibleSpawnCreatures = config.getBoolean("possible-spawn-creatures", Configuration.CATEGORY_GENERAL, false, "Possible spawn creatures?");
        canDoRainSnowIce = config.getBoolean("canDoRainSnowIce", Configuration.CATEGORY_GENERAL, false, "canDoRainSnowIce?");
        // Runs before the save below, so any keys a subclass adds are written in the same save.
        loadSidedConfig(config);

        if (config.hasChanged()) {
            config.save();
        }

        // Must stay after all config values are set, because register reads getDimensionId and
        // getWorldType.
        DimensionRegistry.register();
    }

    public void loadSidedConfig(Configuration config) {

    }

    public void onServerStarting(@Nonnull FMLServerStartingEvent event) {

    }

    public void onServerStopping(@Nonnull FMLServerStoppingEvent event) {

    }

    public void postInit(@Nonnull FMLPostInitializationEvent event) {

    }

    public int getDimensionId() {
        return this.dimensionId;
    }

    public boolean isPossibleSpawnCreatures() {
        return possibleSpawnCreatures;
    }

    public boolean canDoRainSnowIce() {
        return canDoRainSnowIce;
    }

    public WorldType getWorldType() {
        return worldType;
    }
}
