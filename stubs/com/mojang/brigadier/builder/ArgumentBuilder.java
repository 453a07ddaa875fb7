// Stand-in for Brigadier's ArgumentBuilder, also its command node: a literal (no type) or an
// argument, its command and its children.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
  private final String name;
  private final ArgumentType<?> type;
  private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
  private Command<S> command;

  ArgumentBuilder(String name, ArgumentType<?> type) {
    this.name = name;
    this.type = type;
  }

  /** A child of a name already here merges into that one: its command and its children. */
  @SuppressWarnings("unchecked")
  public T then(ArgumentBuilder<S, ?> argument) {
    ArgumentBuilder<S, ?> child = children.putIfAbsent(argument.name, argument);
    if (child != null && child != argument) {
      if (argument.command != null) {
        child.command = argument.command;
      }
      argument.children.values().forEach(child::then);
    }
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public T executes(Command<S> command) {
    this.command = command;
    return (T) this;
  }

  public String getName() {
    return name;
  }

  /** The command where the line ends, read word by word through the first child that takes it. */
  public Command<S> parse(StringReader reader, Map<String, Object> arguments)
      throws CommandSyntaxException {
    CommandSyntaxException error = unknownCommand();
    int start = reader.getCursor();
    for (ArgumentBuilder<S, ?> child : children.values()) {
      reader.setCursor(start);
      try {
        if (child.type != null) {
          arguments.put(child.name, child.type.parse(reader));
        } else if (reader.getString().startsWith(child.name, start)) {
          reader.setCursor(start + child.name.length());
        } else {
          throw unknownCommand();
        }
        if (!reader.canRead() && child.command != null) {
          return child.command;
        } else if (!reader.canRead() || reader.peek() != ' ') {
          throw unknownCommand();
        }
        reader.skip();
        return child.parse(reader, arguments);
      } catch (CommandSyntaxException exception) {
        error = exception;
      }
    }
    throw error;
  }

  private static CommandSyntaxException unknownCommand() {
    return new CommandSyntaxException(() -> "Unknown or incomplete command");
  }
}
