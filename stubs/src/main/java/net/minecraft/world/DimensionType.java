// Stand-in for Minecraft 1.12.2's DimensionType with Forge's register: a dimension's name, provider and keepLoaded.
package net.minecraft.world;

public final class DimensionType {

    private final String name;
    private final Class<? extends WorldProvider> clazz;
    private final boolean loadSpawn;

    private DimensionType(String name, Class<? extends WorldProvider> clazz, boolean loadSpawn) {
        this.name = name;
        this.clazz = clazz;
        this.loadSpawn = loadSpawn;
    }

    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        // Suffix and id are ignored here; Forge's register adds an enum value that keeps both.
        return new DimensionType(name, provider, keepLoaded);
    }

    public String getName() {
        return name;
    }

    public boolean shouldLoadSpawn() {
        return loadSpawn;
    }

    public WorldProvider createDimension() {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Could not create new dimension", ex);
        }
    }
}
