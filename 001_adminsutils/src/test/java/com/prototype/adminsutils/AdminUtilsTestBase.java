/*
 * Shared setup for the AdminUtils tests. Once per class it loads the mod on the client side into a
 * temporary game folder and registers five test items, whose display and registry names the
 * expected outputs quote. Before each test it takes a new client from Host and deletes every file
 * in the mod's output folder. After each test it unbinds every registered key binding, so keys
 * bound in one test cannot fire in the next. read, written and chat give the tests an output
 * file's text, whether the file exists, and the player's chat lines.
 */
package com.prototype.adminsutils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/** AdminUtils loaded once per test class as FML loads it, with a new player and empty output folder per test. */
abstract class AdminUtilsTestBase {

    /**
     * The display names appear in comments, lot names and SQL. The apostrophe and the backslash in
     * two of them exercise escaping.
     */
    static final Item STONE = new Item("Stone").setRegistryName("minecraft:stone");
    static final Item PLANKS = new Item("Oak Planks").setRegistryName("minecraft:planks");
    static final Item HAMMER = new Item("Jack's Hammer").setRegistryName("test:hammer");
    /**
     * This registry name matters: the daily bonus reads this item's meta to choose a rarity.
     */
    static final Item MATERIAL = new Item("Material").setRegistryName("borealisexpansion:material");
    static final Item CHEER = new Item("\\o/").setRegistryName("test:cheer");

    /**
     * Static because the mod loads only once per class, so the whole class shares one folder.
     */
    @TempDir
    static Path gameDir;
    static Path outputDir;
    Minecraft mc;

    @BeforeAll
    static void loadAdminUtils() throws Exception {
        Host.loadMods(Side.CLIENT, gameDir.toFile(), AdminUtils.class);
        Host.registerItems(STONE, PLANKS, HAMMER, MATERIAL, CHEER);
        outputDir = gameDir.resolve("config/adminutils");
    }

    @BeforeEach
    void newPlayerAndNoOutput() throws IOException {
        mc = Host.client();
        // Deletes only the files inside the folder, and it fails if the folder is missing.
        try (DirectoryStream<Path> files = Files.newDirectoryStream(outputDir)) {
            for (Path file : files) {
                Files.delete(file);
            }
        }
    }

    @AfterEach
    void unbindKeys() {
        ClientRegistry.KEY_BINDINGS.forEach(binding -> binding.func_151462_b(0));
    }

    static ItemStack stack(Item item, int count, int meta) {
        return new ItemStack(item, count, meta);
    }

    static String read(String file) throws IOException {
        return new String(Files.readAllBytes(outputDir.resolve(file)), StandardCharsets.UTF_8);
    }

    static boolean written(String file) {
        return Files.exists(outputDir.resolve(file));
    }

    /**
     * The unformatted text still contains the § colour codes written in the message strings, which
     * is why the expectations include them.
     */
    List<String> chat() {
        return mc.field_71439_g.chat.stream().map(ITextComponent::getUnformattedText).collect(Collectors.toList());
    }
}
