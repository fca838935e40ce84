/*
 * Void world whose type is WorldsMod's spawn field, which is null when that world is disabled.
 */
package com.prototype.worlds.dimension.provider;

import com.prototype.worlds.WorldsMod;

import net.minecraft.world.DimensionType;

public final class SpawnWorldProvider extends VoidWorldProvider {
	
	@Override
	public DimensionType func_186058_p() {
		return WorldsMod.SPAWN_WORLD_DIM_TYPE;
	}

}
