// Stand-in for the game's ServerCommandSource.
package net.minecraft;

public class class_2168 {
}
