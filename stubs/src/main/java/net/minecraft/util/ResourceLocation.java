// Stand-in for Minecraft 1.12.2's ResourceLocation: "namespace:path", minecraft by default.
package net.minecraft.util;

public class ResourceLocation {

    private final String namespace;
    private final String path;

    public ResourceLocation(String resourceName) {
        int colon = resourceName.indexOf(':');
        // Unlike the game, nothing is lowercased, and a leading colon gives an empty namespace.
        this.namespace = colon < 0 ? "minecraft" : resourceName.substring(0, colon);
        this.path = resourceName.substring(colon + 1);
    }

    /** getNamespace */
    public String func_110624_b() {
        return namespace;
    }

    /** getPath */
    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ':' + path;
    }
}
