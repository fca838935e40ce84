/*
 * Registers the SkyBlock dimension by reading the dimension id and world type from the proxy. It
 * stores the resulting dimension type, which every SkyBlock world provider returns.
 */
package com.prototype.skyblock.common.dimension;

import com.prototype.skyblock.SkyBlockMod;

import net.minecraft.world.DimensionType;
import net.minecraftforge.common.DimensionManager;

public class DimensionRegistry {
    public static final String SKY_BLOCK_NAME = "skyblock";
    public static DimensionType SKY_BLOCK_DIM_TYPE;

    public static void register() {
        // Must run after the proxy has loaded its config, because both the id and the provider
        // class come from it.
        int dimensionId = SkyBlockMod.proxy.getDimensionId();
        SKY_BLOCK_DIM_TYPE = DimensionType.register(SKY_BLOCK_NAME, "_" + SKY_BLOCK_NAME, dimensionId, SkyBlockMod.proxy.getWorldType().getProvider(), false);
        DimensionManager.registerDimension(dimensionId, SKY_BLOCK_DIM_TYPE);
    }
}
