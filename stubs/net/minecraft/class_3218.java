// Stand-in for the game's ServerWorld.
package net.minecraft;

public class class_3218 {
}
