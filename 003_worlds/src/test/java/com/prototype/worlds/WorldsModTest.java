/*
 * Checks WorldsMod's setup through Host, with each test loading the mod on the server side into a
 * temporary game folder and then reading config/worlds.cfg and the dimensions DimensionManager
 * holds. DimensionManager is used through static calls, so unregisterDimensions runs before every
 * test to clear what an earlier load registered. The tests cover three cases: the default file
 * with four void worlds, values edited in the file, and a complete file being left untouched.
 */
package com.prototype.worlds;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prototype.worlds.dimension.chunk.VoidChunkGenerator;
import com.prototype.worlds.dimension.provider.CityWorldProvider;
import com.prototype.worlds.dimension.provider.DungeonWorldProvider;
import com.prototype.worlds.dimension.provider.ShopWorldProvider;
import com.prototype.worlds.dimension.provider.SpawnWorldProvider;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class WorldsModTest {

    /**
     * JUnit gives each test a fresh folder, so the config file is absent unless a test writes it
     * first.
     */
    @TempDir
    Path gameDir;
    /**
     * Set in unregisterDimensions because gameDir is injected only before each test; the mod is
     * expected to write its file at this path.
     */
    Path config;

    @BeforeEach
    void unregisterDimensions() {
        // The returned array is read once, so unregistering inside the loop does not disturb the
        // iteration.
        for (int id : DimensionManager.getStaticDimensionIDs()) {
            DimensionManager.unregisterDimension(id);
        }
        config = gameDir.resolve("config/worlds.cfg");
    }

    private void load() throws Exception {
        // Only WorldsMod is loaded, on the server side, with gameDir as the folder the config path
        // is resolved against.
        Host.loadMods(Side.SERVER, gameDir.toFile(), WorldsMod.class);
    }

    @Test
    void defaultsAreWrittenAndTheFourWorldsRegisterAsVoidWorlds() throws Exception {
        load();

        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // Each world needs its section header, written as the name, a space, a brace and a
        // newline.
        for (String world : new String[] {"spawn", "dungeon", "shop", "city"}) {
            assertTrue(text.contains(world + " {\n"), text);
        }
        // Default IDs run from 777 in the order spawn, dungeon, shop, city; the loop below relies
        // on this, pairing 777 + i with types.get(i) and providers.get(i).
        assertArrayEquals(new Integer[] {777, 778, 779, 780}, DimensionManager.getStaticDimensionIDs());
        List<DimensionType> types = Arrays.asList(WorldsMod.SPAWN_WORLD_DIM_TYPE, WorldsMod.DUNGEON_WORLD_DIM_TYPE,
                WorldsMod.SHOP_WORLD_DIM_TYPE, WorldsMod.CITY_WORLD_DIM_TYPE);
        List<Class<?>> providers = Arrays.asList(SpawnWorldProvider.class, DungeonWorldProvider.class, ShopWorldProvider.class, CityWorldProvider.class);
        for (int i = 0; i < 4; i++) {
            DimensionType type = DimensionManager.getProviderType(777 + i);
            assertSame(types.get(i), type);
            // keepLoaded defaults to true, and it reaches the type as shouldLoadSpawn.
            assertTrue(type.shouldLoadSpawn());

            // Seed 42 must reach the generator unchanged, as checked below.
            WorldProvider provider = Host.createWorld(777 + i, 42L);
            assertInstanceOf(providers.get(i), provider);
            assertSame(type, provider.func_186058_p());
            ChunkGeneratorFlat generator = (ChunkGeneratorFlat) provider.func_186060_c();
            assertInstanceOf(VoidChunkGenerator.class, generator);
            assertEquals(42L, generator.seed);
            // A single air layer is what leaves the world empty.
            assertEquals(Collections.singletonList("minecraft:air"), generator.layers);
            assertSame(Biomes.field_76772_c, provider.getBiomeProvider().getBiome(new BlockPos(5, 70, -5)));
            assertFalse(provider.func_76566_a(0, 0));
            assertFalse(provider.func_76567_e());
        }
    }

    @Test
    void editedValuesAreReadBackADisabledWorldIsLeftOutAndIdsStayAtFiveOrAbove() throws Exception {
        Files.createDirectories(config.getParent());
        // Spawn asks for ID 3, dungeon is switched off, city asks for 1000, and shop has no
        // section, so it must fall back to its defaults.
        Files.write(config, ("spawn {\n    I:dimension_id=3\n    B:keepLoaded=false\n}\n"
                + "dungeon {\n    B:enabled=false\n}\n" + "city {\n    I:dimension_id=1000\n}\n").getBytes(StandardCharsets.UTF_8));

        load();

        // Spawn's 3 is raised to 5, dungeon is missing, shop keeps its default 779 and city takes
        // 1000 as written.
        assertArrayEquals(new Integer[] {5, 779, 1000}, DimensionManager.getStaticDimensionIDs());
        assertFalse(WorldsMod.SPAWN_WORLD_DIM_TYPE.shouldLoadSpawn());
        // A disabled world leaves its type field null instead of being registered.
        assertNull(WorldsMod.DUNGEON_WORLD_DIM_TYPE);
        assertSame(WorldsMod.CITY_WORLD_DIM_TYPE, DimensionManager.getProviderType(1000));
    }

    @Test
    void aCompleteFileIsNotRewritten() throws Exception {
        // The first load writes the full default file; clearing the dimensions lets the second
        // load register the same IDs again.
        load();
        unregisterDimensions();
        // The appended line survives only if the second load finds nothing missing and leaves the
        // file as it is.
        Files.write(config, "# kept\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);

        load();

        assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).endsWith("# kept\n"));
    }
}
