// Stand-in for Minecraft 1.12.2's Item with Forge's registry name; the host gives its display name.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements IForgeRegistryEntry<Item> {

    final String displayName;
    private ResourceLocation registryName;

    public Item(String displayName) {
        this.displayName = displayName;
    }

    /**
     * A second call overwrites the name here; Forge throws once one is set.
     */
    public Item setRegistryName(String name) {
        this.registryName = new ResourceLocation(name);
        return this;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
