// Stand-in for Brigadier's CommandDispatcher: the command tree, and a typed line parsed and run.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
  private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

  /** A tree whose root is registered already merges into it, children of the same name too. */
  public void register(LiteralArgumentBuilder<S> command) {
    root.then(command);
  }

  public int execute(String input, S source) throws CommandSyntaxException {
    Map<String, Object> arguments = new HashMap<>();
    Command<S> command = root.parse(new StringReader(input), arguments);
    return command.run(new CommandContext<>(arguments));
  }
}
