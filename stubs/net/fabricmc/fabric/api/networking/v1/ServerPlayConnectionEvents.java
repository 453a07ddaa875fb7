// Stand-in for Fabric API's ServerPlayConnectionEvents: JOIN, fired when a player has joined.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Arrays;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
  public static final Event<Join> JOIN = EventFactory.createArrayBacked(Join.class,
      listeners -> (handler, sender, server) -> Arrays.stream(listeners)
          .forEach(listener -> listener.onPlayReady(handler, sender, server)));

  public interface Join {
    void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server);
  }
}
