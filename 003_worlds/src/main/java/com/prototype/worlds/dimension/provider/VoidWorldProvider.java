/*
 * Shared base for the four world providers: it gives each world one fixed biome and a flat chunk
 * generator whose only layer is minecraft:air, so the worlds start empty. Subclasses only supply
 * their dimension type.
 */
package com.prototype.worlds.dimension.provider;

import com.prototype.worlds.dimension.chunk.VoidChunkGenerator;

import net.minecraft.init.Biomes;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;

public abstract class VoidWorldProvider extends WorldProvider {

	@Override
	protected void func_76572_b() {
		field_76578_c = new BiomeProviderSingle(Biomes.field_76772_c);
		field_191067_f = true;
	}
	
	@Override
	public boolean func_76566_a(int x, int z) {
		return false;
	}
	
	@Override
	public boolean func_76567_e() {
		return false;
	}
	
	@Override
	public IChunkGenerator func_186060_c() {
		return new VoidChunkGenerator(this.field_76579_a, this.field_76579_a.func_72905_C(), this.field_76579_a.func_72912_H().func_76089_r(), "3;minecraft:air;1;");
	}

}
