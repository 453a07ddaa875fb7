/*
 * Adds the one-argument form "generate <mod-id>", which runs MatchingInstance for that namespace
 * with an empty preferred namespace and returns its result.
 */
package thor12022.this_not_that.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class MatchingCommand implements CommandInterface {

  private static final RequiredArgumentBuilder<class_2168, String> MOD_ARGUMENT =
      class_2170.method_9244(
          "mod-id", ModIdArgumentType.modId()
      );

  /**
   * PreferredMatchingCommand uses the same literal, and Brigadier merges same-named children, so
   * both forms sit under one generate node and are told apart by argument count.
   */
  private static final LiteralArgumentBuilder<class_2168> SUB_COMMAND_NAME =
      class_2170.method_9247(
          "generate"
      );

  @Override
  public LiteralArgumentBuilder<class_2168> register(
      LiteralArgumentBuilder<class_2168> commandSoFar
  ) {
    return commandSoFar.then(
        SUB_COMMAND_NAME
            .then(
                MOD_ARGUMENT
                    .executes(this)
            )
    );
  }

  @Override
  public int run(CommandContext<class_2168> context) throws CommandSyntaxException {
    // The lookup uses the argument's own name, so the node and the read always agree.
    String modNamespace = ModIdArgumentType.getModId(context, MOD_ARGUMENT.getName());
    return new MatchingInstance(modNamespace, "").run();
  }
}
