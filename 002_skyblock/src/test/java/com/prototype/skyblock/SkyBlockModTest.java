/*
 * Loads the SkyBlock mod through Host on a chosen side in a fresh game folder, optionally with a
 * hand-written general section in skyblock.cfg. It checks the config that is written, the
 * dimension that is registered, and the provider and flat chunk generator built for that
 * dimension. load returns the proxy's world type, and world builds a provider for the proxy's
 * dimension id with seed 7. Dimension registrations are static and a taken id is refused, so they
 * are cleared before each load and after each test.
 */
package com.prototype.skyblock;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prototype.skyblock.common.dimension.DimensionRegistry;
import com.prototype.skyblock.common.dimension.WorldType;
import com.prototype.skyblock.common.dimension.astro.AstroChunkGenerator;
import com.prototype.skyblock.common.dimension.astro.AstroWorldProvider;
import com.prototype.skyblock.common.dimension.vacuum.VoidChunkGenerator;
import com.prototype.skyblock.common.dimension.vacuum.VoidWorldProvider;
import com.prototype.skyblock.common.dimension.volcano.VolcanoChunkGenerator;
import com.prototype.skyblock.common.dimension.volcano.VolcanoWorldProvider;
import com.prototype.skyblock.side.client.proxy.ClientProxy;
import com.prototype.skyblock.side.server.proxy.ServerProxy;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class SkyBlockModTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @TempDir
    Path gameDir;
    /**
     * Each load gets its own subfolder of gameDir, so several loads in one test never share a
     * config.
     */
    private Path game;

    @AfterEach
    void unregisterDimensions() {
        for (int id : DimensionManager.getStaticDimensionIDs()) {
            DimensionManager.unregisterDimension(id);
        }
    }

    /** Loads SkyBlock on that side in a new game folder whose skyblock.cfg holds these general lines, if any. */
    private WorldType load(Side side, String... general) throws Exception {
        // Clears earlier registrations so that a second load in the same test can register its id
        // again.
        unregisterDimensions();
        game = Files.createTempDirectory(gameDir, "game");
        // With no lines no config is written, and the mod writes its defaults.
        if (general.length > 0) {
            Files.createDirectories(game.resolve("config"));
            Files.write(game.resolve("config/skyblock.cfg"),
                    ("general {\n" + String.join("\n", general) + "\n}\n").getBytes(StandardCharsets.UTF_8));
        }
        Host.loadMods(side, game.toFile(), SkyBlockMod.class);
        return SkyBlockMod.proxy.getWorldType();
    }

    private static WorldProvider world() {
        return Host.createWorld(SkyBlockMod.proxy.getDimensionId(), 7L);
    }

    @Test
    void firstStartWritesTheDefaultsAndRegistersTheVoidWorld() throws Exception {
        load(Side.CLIENT);

        String config = new String(Files.readAllBytes(game.resolve("config/skyblock.cfg")), StandardCharsets.UTF_8);
        // The defaults are dimension 999, CLASSIC, and both switches off.
        for (String line : new String[] {"I:dimension-id=999", "S:world-type=CLASSIC", "B:possible-spawn-creatures=false", "B:canDoRainSnowIce=false"}) {
            assertTrue(config.contains("    " + line + "\n"), config);
        }
        assertInstanceOf(ClientProxy.class, SkyBlockMod.proxy);
        DimensionType type = DimensionManager.getProviderType(999);
        assertSame(DimensionRegistry.SKY_BLOCK_DIM_TYPE, type);
        assertEquals("skyblock", type.getName());

        WorldProvider provider = world();
        assertInstanceOf(VoidWorldProvider.class, provider);
        assertSame(type, provider.func_186058_p());
        // The cast to ChunkGeneratorFlat exposes the layer list to check.
        ChunkGeneratorFlat generator = (ChunkGeneratorFlat) provider.func_186060_c();
        assertInstanceOf(VoidChunkGenerator.class, generator);
        assertEquals(Collections.singletonList("minecraft:air"), generator.layers);
        assertSame(Biomes.field_76772_c, provider.getBiomeProvider().getBiome(POS));
        assertTrue(provider.hasSkyLight());
        assertFalse(provider.func_76567_e());
        assertFalse(provider.func_76566_a(0, 0));
        assertFalse(provider.canDoRainSnowIce(null));
        // With creature spawning off, the spawn list is empty.
        assertEquals(Collections.emptyList(), generator.func_177458_a(EnumCreatureType.CREATURE, POS));
    }

    @Test
    void editedValuesAreReadBackAndTurnTheSwitchesOn() throws Exception {
        load(Side.CLIENT, "I:dimension-id=1234", "S:world-type=CLASSIC", "B:possible-spawn-creatures=true", "B:canDoRainSnowIce=true");

        // The edited id 1234 is the only static dimension that remains.
        assertArrayEquals(new Integer[] {1234}, DimensionManager.getStaticDimensionIDs());
        WorldProvider provider = world();
        assertTrue(provider.func_76566_a(0, 0));
        assertTrue(provider.canDoRainSnowIce(null));
        // With creature spawning on, the generator returns the biome's own monster list.
        assertEquals(Biomes.field_76772_c.getSpawnableList(EnumCreatureType.MONSTER),
                provider.func_186060_c().func_177458_a(EnumCreatureType.MONSTER, POS));
    }

    @Test
    void volcanoWorldIsALavaSeaUnderADarkRedSky() throws Exception {
        load(Side.CLIENT, "S:world-type=VOLCANO");

        WorldProvider provider = world();
        assertInstanceOf(VolcanoWorldProvider.class, provider);
        ChunkGeneratorFlat generator = (ChunkGeneratorFlat) provider.func_186060_c();
        assertInstanceOf(VolcanoChunkGenerator.class, generator);
        // Three bedrock layers under twenty lava layers.
        List<String> layers = new ArrayList<>(Collections.nCopies(3, "minecraft:bedrock"));
        layers.addAll(Collections.nCopies(20, "minecraft:lava"));
        assertEquals(layers, generator.layers);
        assertSame(Biomes.field_76772_c, provider.getBiomeProvider().getBiome(POS));
        assertFalse(provider.func_76567_e());
        assertTrue(provider.isNether());
        assertFalse(provider.hasSkyLight());
        Vec3d fog = provider.func_76562_b(0.3f, 1f);
        // The fog values are floats widened to double, so they are compared against float
        // literals.
        assertArrayEquals(new double[] {.2f, .03f, .03f}, new double[] {fog.x, fog.y, fog.z});
        // Brightness runs from 0.1 at level 0 to 1.0 at level 15.
        assertEquals(0.1f, provider.getLightBrightnessTable()[0], 1e-6);
        assertEquals(1.0f, provider.getLightBrightnessTable()[15], 1e-6);
        assertFalse(provider.func_76569_d());
        assertEquals(.5f, provider.func_76563_a(6000L, 0f));
        assertTrue(provider.func_76568_b(10, -10));
    }

    @Test
    void astroWorldUsesTheIslandGeneratorOnTheMoonProvider() throws Exception {
        load(Side.CLIENT, "S:world-type=ASTRO");

        WorldProvider provider = world();
        assertInstanceOf(AstroWorldProvider.class, provider);
        assertSame(DimensionRegistry.SKY_BLOCK_DIM_TYPE, provider.func_186058_p());
        assertInstanceOf(AstroChunkGenerator.class, provider.func_186060_c());
        assertFalse(provider.func_76567_e());
        assertEquals(Collections.emptyList(), provider.func_186060_c().func_177458_a(EnumCreatureType.CREATURE, POS));
    }

    @Test
    void theOldClassicKeyPicksTheDefaultWorldTypeAndWorldTypeWins() throws Exception {
        // Without world-type, classic-sky-block false picks VOLCANO and true picks CLASSIC. When
        // both keys are given, world-type decides.
        assertEquals(WorldType.VOLCANO, load(Side.CLIENT, "B:classic-sky-block=false"));
        assertEquals(WorldType.CLASSIC, load(Side.CLIENT, "B:classic-sky-block=true"));
        assertEquals(WorldType.ASTRO, load(Side.CLIENT, "B:classic-sky-block=false", "S:world-type=ASTRO"));
    }

    @Test
    void anUnknownWorldTypeIsRefusedAndTheIdKeptAtZeroOrAbove() throws Exception {
        // An unknown type falls back to CLASSIC, and the negative id is raised to 0, where the
        // void provider is then registered.
        assertEquals(WorldType.CLASSIC, load(Side.CLIENT, "S:world-type=NETHER", "I:dimension-id=-5"));
        assertEquals(0, SkyBlockMod.proxy.getDimensionId());
        assertInstanceOf(VoidWorldProvider.class, DimensionManager.createProviderFor(0));
    }

    @Test
    void aTakenIdIsRefused() {
        // Takes 999, the default id, before loading. The mod's IllegalArgumentException reaches
        // the test wrapped in InvocationTargetException because loadMods calls the handler
        // reflectively.
        DimensionManager.registerDimension(999, DimensionType.register("other", "_other", 999, VoidWorldProvider.class, true));

        InvocationTargetException ex = assertThrows(InvocationTargetException.class, () -> Host.loadMods(Side.CLIENT, gameDir.toFile(), SkyBlockMod.class));
        assertInstanceOf(IllegalArgumentException.class, ex.getCause());
    }

    @Test
    void aDedicatedServerUsesTheServerProxyForTheSameSetup() throws Exception {
        // A dedicated server gets the server proxy but reads the same config and registers the
        // same provider.
        assertEquals(WorldType.VOLCANO, load(Side.SERVER, "S:world-type=VOLCANO"));

        assertInstanceOf(ServerProxy.class, SkyBlockMod.proxy);
        assertInstanceOf(VolcanoWorldProvider.class, DimensionManager.createProviderFor(999));
    }
}
