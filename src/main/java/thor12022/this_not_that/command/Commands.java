/*
 * Holds the subcommands and, when the registration event fires, gives each a new root literal
 * named root to extend before handing it to the dispatcher.
 */
package thor12022.this_not_that.command;

import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.minecraft.class_2170;

public class Commands {

  private final CommandInterface[] commands;

  public Commands() {
    this.commands = new CommandInterface[]{
        new PreferredMatchingCommand(),
        new MatchingCommand()
    };
  }

  public void register(String root) {
    CommandRegistrationCallback.EVENT.register((dispatcher, dedicated) -> {
      for (var command : this.commands) {
        dispatcher.register(command.register(class_2170.method_9247(root)));
      }
    });
  }
}
