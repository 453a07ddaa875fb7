// Stand-in for Fabric API's CommandRegistrationCallback.
package net.fabricmc.fabric.api.command.v1;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Arrays;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2168;

public interface CommandRegistrationCallback {
  Event<CommandRegistrationCallback> EVENT = EventFactory.createArrayBacked(
      CommandRegistrationCallback.class, listeners -> (dispatcher, dedicated) ->
          Arrays.stream(listeners).forEach(listener -> listener.register(dispatcher, dedicated)));

  void register(CommandDispatcher<class_2168> dispatcher, boolean dedicated);
}
