// Stand-in for Minecraft 1.12.2's WorldProvider with Forge's additions: the defaults that providers override or call.
package net.minecraft.world;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.IChunkGenerator;

public abstract class WorldProvider {

    /** world */
    protected World field_76579_a;
    /** biomeProvider */
    protected BiomeProvider field_76578_c;
    /** nether */
    protected boolean field_76576_e;
    /** hasSkyLight */
    protected boolean field_191067_f;
    /** lightBrightnessTable */
    protected final float[] field_76573_f = new float[16];

    /** setWorld */
    public void func_76558_a(World world) {
        this.field_76579_a = world;
        func_76572_b();
        func_76556_a();
    }

    /** init: the stand-in game has the one plains biome */
    protected void func_76572_b() {
        this.field_191067_f = true;
        this.field_76578_c = new BiomeProviderSingle(Biomes.field_76772_c);
    }

    /** generateLightBrightnessTable */
    protected void func_76556_a() {
        for (int i = 0; i <= 15; ++i) {
            float inverse = 1.0F - (float) i / 15.0F;
            this.field_76573_f[i] = (1.0F - inverse) / (inverse * 3.0F + 1.0F);
        }
    }

    /** canCoordinateBeSpawn: the stand-in world has no ground to check, so every column may be a spawn */
    public boolean func_76566_a(int x, int z) {
        return true;
    }

    /** canRespawnHere */
    public boolean func_76567_e() {
        return true;
    }

    public boolean canDoRainSnowIce(Chunk chunk) {
        return true;
    }

    /** getDimensionType */
    public abstract DimensionType func_186058_p();

    /** canDropChunk: the chunks around the spawn at 0, 0 stay while the dimension keeps them loaded */
    public boolean func_186056_c(int x, int z) {
        // Minecraft measures this from the world's spawn point; this stub fixes it at block 0, 0.
        // Chunks -8 to 7 are kept: chunk 8 gives 136, over 128.
        return Math.abs(x * 16 + 8) > 128 || Math.abs(z * 16 + 8) > 128 || !func_186058_p().shouldLoadSpawn();
    }

    /** createChunkGenerator */
    public abstract IChunkGenerator func_186060_c();

    /** getFogColor */
    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        float light = Math.max(0.0F, Math.min(1.0F, (float) Math.cos(celestialAngle * Math.PI * 2.0) * 2.0F + 0.5F));
        return new Vec3d(0.7529412F * (light * 0.94F + 0.06F), 0.84705883F * (light * 0.94F + 0.06F), light * 0.91F + 0.09F);
    }

    /** isSurfaceWorld */
    public boolean func_76569_d() {
        return true;
    }

    /** calculateCelestialAngle */
    public float func_76563_a(long worldTime, float partialTicks) {
        float angle = ((int) (worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        if (angle < 0.0F) {
            ++angle;
        }
        if (angle > 1.0F) {
            --angle;
        }
        float eased = 1.0F - (float) ((Math.cos(angle * Math.PI) + 1.0) / 2.0);
        return angle + (eased - angle) / 3.0F;
    }

    /** doesXZShowFog */
    public boolean func_76568_b(int x, int z) {
        return false;
    }

    public BiomeProvider getBiomeProvider() {
        return field_76578_c;
    }

    public boolean isNether() {
        return field_76576_e;
    }

    public boolean hasSkyLight() {
        return field_191067_f;
    }

    public float[] getLightBrightnessTable() {
        return field_76573_f;
    }
}
