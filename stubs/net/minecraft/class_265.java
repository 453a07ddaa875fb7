// Stand-in for the game's VoxelShape: no geometry is played here.
package net.minecraft;

public final class class_265 {
}
