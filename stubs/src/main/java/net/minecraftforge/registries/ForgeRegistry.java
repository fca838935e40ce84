// Stand-in for Forge's ForgeRegistry: maps registry names to entries and back.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {

    private final Map<ResourceLocation, V> entries = new HashMap<>();

    @Override
    public void register(V value) {
        // A null registry name is stored here; Forge rejects it with an exception.
        if (entries.putIfAbsent(value.getRegistryName(), value) != null) {
            throw new IllegalArgumentException("The name " + value.getRegistryName() + " has been registered twice");
        }
    }

    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation name = value.getRegistryName();
        return name != null && entries.get(name) == value ? name : null;
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }
}
