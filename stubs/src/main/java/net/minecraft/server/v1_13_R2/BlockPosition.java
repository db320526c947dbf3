// Stand-in for the 1.13.2 server's internals.
package net.minecraft.server.v1_13_R2;

public record BlockPosition(int x, int y, int z) {
}
