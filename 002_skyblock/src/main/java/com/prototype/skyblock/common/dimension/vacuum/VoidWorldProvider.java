/*
 * Provider for the CLASSIC world: it creates a VoidChunkGenerator from the world's seed and
 * structure setting, using a flat preset whose only layer is air.
 */
package com.prototype.skyblock.common.dimension.vacuum;

import com.prototype.skyblock.common.dimension.base.SkyBlockWorldProvider;

import net.minecraft.world.gen.IChunkGenerator;

public final class VoidWorldProvider extends SkyBlockWorldProvider {
    @Override
    public IChunkGenerator func_186060_c() {
        return new VoidChunkGenerator(field_76579_a, field_76579_a.func_72905_C(),
                field_76579_a.func_72912_H().func_76089_r(), "3;minecraft:air;1;");
    }
}
