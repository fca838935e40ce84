// Stand-in for FML's Loader: which mods are loaded.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {

    /** The host adds each mod that it loads; CraftTweaker's stand-in is in stubs/, so it counts as loaded. */
    public static final Set<String> MODS = new HashSet<>();

    static {
        MODS.add("crafttweaker");
    }

    public static boolean isModLoaded(String modid) {
        return MODS.contains(modid);
    }
}
