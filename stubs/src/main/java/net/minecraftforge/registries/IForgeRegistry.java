// Stand-in for Forge's IForgeRegistry: entries by their names.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {

    void register(V value);

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);
}
