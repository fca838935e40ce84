/*
 * Loads AdminUtils, SkyBlockMod and WorldsMod on the client side through Host and fires server
 * start, then runs each mod once in turn. It first prints every registered dimension with its
 * provider and generator layers. It then fills two hotbar slots and presses the bound dump key,
 * printing the chat and the written hotbardump.json, and applies the GPU profile for the running
 * JVM. The mods list from loadMods is passed to both Host.fire calls, and server stop is fired
 * last.
 */
package example;

import com.prototype.adminsutils.AdminUtils;
import com.prototype.skyblock.SkyBlockMod;
import com.prototype.worlds.WorldsMod;

import gg.selleria.gpuforcer.GPUForcer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.relauncher.Side;

import standin.Host;

/**
 * The start: loads the three mods on the client as Forge would, through the stand-in host in stubs/, then runs each
 * part's job once. The first argument is the game folder (run/ by default).
 */
public final class Example {

    /**
     * LWJGL's code for H; the same value is bound and then pressed so that the dump binding fires.
     */
    private static final int KEY_H = 35;

    public static void main(String[] args) throws Exception {
        File gameDir = new File(args.length > 0 ? args[0] : "run");
        List<Object> mods = Host.loadMods(Side.CLIENT, gameDir, AdminUtils.class, SkyBlockMod.class, WorldsMod.class);
        Host.fire(mods, new FMLServerStartingEvent());

        for (int id : DimensionManager.getStaticDimensionIDs()) {
            DimensionType type = DimensionManager.getProviderType(id);
            // The cast below expects every provider's generator to be a ChunkGeneratorFlat, or it
            // throws ClassCastException.
            WorldProvider provider = Host.createWorld(id, 42L);
            ChunkGeneratorFlat generator = (ChunkGeneratorFlat) provider.func_186060_c();
            System.out.printf("dimension %d %s %s: %s %s%n", id, type.getName(), provider.getClass().getName(),
                    generator.getClass().getName(), generator.layers);
        }

        Item apple = new Item("Apple").setRegistryName("minecraft:apple");
        Item wool = new Item("Red Wool").setRegistryName("minecraft:wool");
        Host.registerItems(apple, wool);
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g.field_71071_by.func_70299_a(0, new ItemStack(apple, 3, 0));
        // Slot 0 holds 3 apples and slot 1 one wool with meta 14, so the dump has a count above
        // one and a nonzero meta to record.
        mc.field_71439_g.field_71071_by.func_70299_a(1, new ItemStack(wool, 1, 14));
        Host.bindKey("key.hotbardump", KEY_H);
        // The press should send chat lines and write config/adminutils/hotbardump.json, and both
        // are read back below.
        Host.pressKey(KEY_H);
        mc.field_71439_g.chat.forEach(line -> System.out.println("chat: " + line.getUnformattedText()));
        Path file = new File(gameDir, "config/adminutils/hotbardump.json").toPath();
        System.out.println(file + ":\n" + new String(Files.readAllBytes(file), StandardCharsets.UTF_8));

        // java.home plus bin/java is the launcher path of the JVM running this program.
        GPUForcer.applyProfile(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        System.out.println("GPU driver profile for: " + System.getProperty("gpu.driver.profile"));

        Host.fire(mods, new FMLServerStoppingEvent());
    }
}
