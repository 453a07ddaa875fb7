// Stand-in for Fabric API's ServerChunkEvents: CHUNK_LOAD.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.Arrays;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

public final class ServerChunkEvents {
  /**
   * Fabric API also has CHUNK_UNLOAD here; this stub has only CHUNK_LOAD, whose invoker passes the
   * world on without reading it.
   */
  public static final Event<Load> CHUNK_LOAD = EventFactory.createArrayBacked(Load.class,
      listeners -> (world, chunk) -> Arrays.stream(listeners)
          .forEach(listener -> listener.onChunkLoad(world, chunk)));

  public interface Load {
    void onChunkLoad(class_3218 world, class_2818 chunk);
  }
}
