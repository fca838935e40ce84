// Stand-in for Minecraft 1.12.2's DimensionType with Forge's register: a dimension's name, id, provider and keepLoaded.
package net.minecraft.world;

public final class DimensionType {

    private final String name;
    private final int id;
    private final Class<? extends WorldProvider> clazz;
    private final boolean loadSpawn;

    private DimensionType(String name, int id, Class<? extends WorldProvider> clazz, boolean loadSpawn) {
        this.name = name;
        this.id = id;
        this.clazz = clazz;
        this.loadSpawn = loadSpawn;
    }

    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        return new DimensionType(name, id, provider, keepLoaded);
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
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
