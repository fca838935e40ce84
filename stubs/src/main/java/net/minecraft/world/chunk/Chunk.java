// Stand-in for Minecraft 1.12.2's Chunk; the providers here only receive it.
package net.minecraft.world.chunk;

public class Chunk {
}
