// Stand-in for the game's Tag: its values.
package net.minecraft;

import java.util.List;

public record class_3494<T>(List<T> method_15138) {
}
