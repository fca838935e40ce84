/*
 * Void world whose type is WorldsMod's city field, null when that world is disabled.
 */
package com.prototype.worlds.dimension.provider;

import com.prototype.worlds.WorldsMod;

import net.minecraft.world.DimensionType;

public final class CityWorldProvider extends VoidWorldProvider {

	@Override
	public DimensionType func_186058_p() {
		return WorldsMod.CITY_WORLD_DIM_TYPE;
	}

}
