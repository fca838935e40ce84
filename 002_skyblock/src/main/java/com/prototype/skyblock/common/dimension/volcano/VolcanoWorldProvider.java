/*
 * Provider for the VOLCANO world. It keeps the base single-biome setup but changes two provider
 * flags, and generates three bedrock layers under twenty lava layers. It also fixes the values of
 * several client-facing queries.
 */
package com.prototype.skyblock.common.dimension.volcano;

import com.prototype.skyblock.common.dimension.base.SkyBlockWorldProvider;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class VolcanoWorldProvider extends SkyBlockWorldProvider {
    @Override
    protected void func_76572_b() {
        super.func_76572_b();
        // Both assignments run after super, so they override what the base setup wrote;
        // field_191067_f is true there and becomes false here.
        field_76576_e = true;
        field_191067_f = false;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        return new VolcanoChunkGenerator(field_76579_a, field_76579_a.func_72905_C(), field_76579_a.func_72912_H().func_76089_r(), "3;3*minecraft:bedrock,20*minecraft:lava;1;");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        // Returns the same vector (0.2, 0.03, 0.03) for every angle and partial tick.
        return new Vec3d(.2f, .03f, .03f);
    }

    @Override
    protected void func_76556_a() {
        float baseValue = .1f;
        // Fills entries 0 to 15 of field_76573_f with a curve rising from 0.1 to 1.0. For example,
        // i = 0 gives inverse 1 and 0/4*0.9+0.1 = 0.1, while i = 15 gives inverse 0 and
        // 1/1*0.9+0.1 = 1.0.
        for (int i = 0; i <= 15; ++i) {
            float inverse = 1.0F - (float) i / 15.0F;
            this.field_76573_f[i] = (1.0F - inverse) / (inverse * 3.0F + 1.0F) * 0.9F + baseValue;
        }
    }

    @Override
    public boolean func_76569_d() {
        return false;
    }

    @Override
    public float func_76563_a(long worldTime, float partialTicks) {
        // Constant 0.5 regardless of world time or partial ticks.
        return .5f;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_76568_b(int x, int z) {
        return true;
    }
}
