/*
 * Maps each selectable world type to the provider class used for the SkyBlock dimension. The proxy
 * picks one from config, and DimensionRegistry registers its provider. ASTRO is the only type that
 * reports a dynamic island level.
 */
package com.prototype.skyblock.common.dimension;

import com.prototype.skyblock.common.dimension.astro.AstroWorldProvider;
import com.prototype.skyblock.common.dimension.vacuum.VoidWorldProvider;
import com.prototype.skyblock.common.dimension.volcano.VolcanoWorldProvider;

import javax.annotation.Nonnull;

import net.minecraft.world.WorldProvider;

public enum WorldType {
    CLASSIC(VoidWorldProvider.class),
    VOLCANO(VolcanoWorldProvider.class),
    /**
     * Passing null leaves the stored field empty for this constant. The provider class is returned
     * by the override below instead, so getProvider never yields null.
     */
    ASTRO(null) {
        @Override
        public boolean hasDynamicIslandLevel() {
            return true;
        }

        @Override
        @Nonnull
        public Class<? extends WorldProvider> getProvider() {
            return AstroWorldProvider.class;
        }
    };
    private final Class<? extends WorldProvider> provider;

    WorldType(Class<? extends WorldProvider> provider) {
        this.provider = provider;
    }

    @Nonnull
    public Class<? extends WorldProvider> getProvider() {
        return provider;
    }

    public boolean hasDynamicIslandLevel() {
        return false;
    }
}
