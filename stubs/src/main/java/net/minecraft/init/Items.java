// Stand-in for Minecraft 1.12.2's Items: the vanilla items that the code names, registered as the game does.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {

    public static final Item AIR = register("minecraft:air", "Air");
    /** GOLD_INGOT */
    public static final Item field_151043_k = register("minecraft:gold_ingot", "Gold Ingot");
    /** DIAMOND */
    public static final Item field_151045_i = register("minecraft:diamond", "Diamond");

    private static Item register(String name, String displayName) {
        Item item = new Item(displayName).setRegistryName(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
