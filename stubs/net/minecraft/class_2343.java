// Stand-in for the game's BlockEntityProvider, the interface of blocks that carry a block entity.
package net.minecraft;

public interface class_2343 {
}
