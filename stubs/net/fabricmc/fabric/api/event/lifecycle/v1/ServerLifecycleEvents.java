// Stand-in for Fabric API's ServerLifecycleEvents: SERVER_STARTING.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.Arrays;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
  /**
   * Fabric API also has SERVER_STARTED, SERVER_STOPPING and SERVER_STOPPED, among others; this
   * stub has only SERVER_STARTING.
   */
  public static final Event<ServerStarting> SERVER_STARTING = EventFactory.createArrayBacked(
      ServerStarting.class, listeners -> server -> Arrays.stream(listeners)
          .forEach(listener -> listener.onServerStarting(server)));

  public interface ServerStarting {
    void onServerStarting(MinecraftServer server);
  }
}
