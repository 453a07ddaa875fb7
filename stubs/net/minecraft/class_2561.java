// Stand-in for the game's Text, which is a Brigadier Message.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
}
