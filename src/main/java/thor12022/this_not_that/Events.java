package thor12022.this_not_that;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

/**
 * The mod's own events. PLAYER_JOIN is handed on from Fabric API's JOIN, once a player has joined.
 */
public final class Events {

  public static final Event<PlayerJoin> PLAYER_JOIN = EventFactory.createArrayBacked(
      PlayerJoin.class, listeners -> player -> {
        for (PlayerJoin listener : listeners) {
          listener.onPlayerJoin(player);
        }
      });

  static {
    ServerPlayConnectionEvents.JOIN.register(
        (handler, sender, server) -> PLAYER_JOIN.invoker().onPlayerJoin(handler.field_14140)
    );
  }

  public interface PlayerJoin {
    void onPlayerJoin(class_3222 player);
  }
}
