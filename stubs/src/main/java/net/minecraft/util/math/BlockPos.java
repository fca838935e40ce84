// Stand-in for Minecraft 1.12.2's BlockPos; the stand-in world has one biome, so no caller reads the position.
package net.minecraft.util.math;

public class BlockPos {

    public BlockPos(int x, int y, int z) {
    }
}
