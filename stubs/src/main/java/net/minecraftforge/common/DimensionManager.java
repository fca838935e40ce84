// Stand-in for Forge's DimensionManager: the registered dimensions by id.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;

public class DimensionManager {

    private static final Map<Integer, DimensionType> dimensions = new TreeMap<>();

    public static void registerDimension(int id, DimensionType type) {
        if (dimensions.containsKey(id)) {
            throw new IllegalArgumentException(String.format("Failed to register dimension for id %d, One is already registered", id));
        }
        dimensions.put(id, type);
    }

    public static void unregisterDimension(int id) {
        dimensions.remove(id);
    }

    public static Integer[] getStaticDimensionIDs() {
        return dimensions.keySet().toArray(new Integer[0]);
    }

    public static DimensionType getProviderType(int id) {
        return dimensions.get(id);
    }

    /**
     * An unregistered id throws NullPointerException here, not Forge's RuntimeException, and the
     * provider's dimension id is never set.
     */
    public static WorldProvider createProviderFor(int id) {
        return dimensions.get(id).createDimension();
    }
}
