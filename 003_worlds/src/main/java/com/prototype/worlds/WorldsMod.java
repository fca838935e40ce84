/*
 * Registers four dimensions during pre-init, each with an enabled flag, id and keepLoaded flag
 * read from the mod's Forge config file. preInit opens the suggested config file, calls
 * registerDimension once per world with default ids 777 to 780, and then saves the file. The
 * resulting types sit in static fields that the provider classes return.
 */
package com.prototype.worlds;

import com.prototype.worlds.dimension.provider.CityWorldProvider;
import com.prototype.worlds.dimension.provider.DungeonWorldProvider;
import com.prototype.worlds.dimension.provider.ShopWorldProvider;
import com.prototype.worlds.dimension.provider.SpawnWorldProvider;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "worlds", name = "Worlds", version = "1.0")
public final class WorldsMod {

	/**
	 * Each field stays null until preInit runs, and stays null if its world's enabled entry is
	 * false.
	 */
	public static DimensionType SPAWN_WORLD_DIM_TYPE;
	public static DimensionType DUNGEON_WORLD_DIM_TYPE;
	public static DimensionType SHOP_WORLD_DIM_TYPE;
	public static DimensionType CITY_WORLD_DIM_TYPE;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		Configuration configuration = new Configuration(event.getSuggestedConfigurationFile());
		
		SPAWN_WORLD_DIM_TYPE   = registerDimension(configuration, "spawn",   777, SpawnWorldProvider.class);
		DUNGEON_WORLD_DIM_TYPE = registerDimension(configuration, "dungeon", 778, DungeonWorldProvider.class);
		SHOP_WORLD_DIM_TYPE    = registerDimension(configuration, "shop",    779, ShopWorldProvider.class);
		CITY_WORLD_DIM_TYPE    = registerDimension(configuration, "city",    780, CityWorldProvider.class);
		
		// Saving only on change leaves an unchanged file alone; the first run writes every
		// default.
		if (configuration.hasChanged()) {
			configuration.save();
		}
	}
	
	private DimensionType registerDimension(Configuration configuration, String worldName, int dimensionId,  Class<? extends WorldProvider> provider) {
		DimensionType type = null;
		
		// Each world's entries sit in a config category named after the world; a missing entry is
		// written with its default.
		if (configuration.getBoolean("enabled", worldName, true, String.format("World '%s' should be registered?", worldName))) {
			// A configured id replaces the default and is limited to the range 5 to
			// Integer.MAX_VALUE.
			dimensionId = configuration.getInt("dimension_id", worldName, dimensionId, 5, Integer.MAX_VALUE, String.format("World '%s' Dimension Id", worldName));
			// The type name is the world name and its suffix is that name with a leading
			// underscore, e.g. "shop" and "_shop".
			type = DimensionType.register(worldName, "_" + worldName, dimensionId, provider, configuration.getBoolean("keepLoaded", worldName, true, String.format("Keep world '%s' loaded in memory?", worldName)));
			// Creating the type alone does not map the id, so DimensionManager must also bind it.
			DimensionManager.registerDimension(dimensionId, type);
		}
		
		return type;
	}
	
}
