/*
 * Parses one namespace from a command line: it takes the longest run of lowercase letters, digits,
 * underscore, dot and hyphen at the cursor. In the modId() form it then rejects a namespace that
 * no id under field_11146 or field_11142 uses, with a message naming it. optionalModId() takes any
 * run, even an empty one, and getModId reads the result back by argument name.
 */
package thor12022.this_not_that.command;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import java.util.stream.Stream;

import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2585;

/**
 * Reads one namespace. modId() takes only one that a block or item uses, or nothing would match;
 * optionalModId() takes any, as the preferred mod need hold nothing.
 */
public class ModIdArgumentType implements ArgumentType<String> {

  private static final DynamicCommandExceptionType UNKNOWN_MOD = new DynamicCommandExceptionType(
      modId -> new class_2585("No block or item has mod id \"" + modId + "\"")
  );

  private static final String NAMESPACE_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789_.-";

  private final boolean mustBeRegistered;

  private ModIdArgumentType(boolean mustBeRegistered) {
    this.mustBeRegistered = mustBeRegistered;
  }

  public static ModIdArgumentType modId() {
    return new ModIdArgumentType(true);
  }

  public static ModIdArgumentType optionalModId() {
    return new ModIdArgumentType(false);
  }

  public static String getModId(CommandContext<class_2168> context, String name) {
    return context.getArgument(name, String.class);
  }

  @Override
  public String parse(StringReader reader) throws CommandSyntaxException {
    int start = reader.getCursor();
    // Stops at the first other character: "othermod thirdmod" yields othermod and leaves the
    // cursor on the space, while "Old Mod" yields an empty run.
    while (reader.canRead() && NAMESPACE_CHARS.indexOf(reader.peek()) >= 0) {
      reader.skip();
    }
    String modId = reader.getString().substring(start, reader.getCursor());
    // Checked on every parse against the registries as they are then, so ids registered after
    // start count too.
    if (this.mustBeRegistered && Stream
        .concat(
            class_2378.field_11146.method_10235().stream(),
            class_2378.field_11142.method_10235().stream()
        )
        .noneMatch(id -> id.method_12836().equals(modId))) {
      throw UNKNOWN_MOD.create(modId);
    }
    return modId;
  }
}
