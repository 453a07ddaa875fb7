// Stand-in for the game's MinecraftServer.
package net.minecraft.server;

public class MinecraftServer {
}
