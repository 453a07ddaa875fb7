/*
 * Adds the two-argument form "generate <mod-id> <preferred-mod-id>" and passes both ids to
 * MatchingInstance, which multiplies the score of each candidate from the preferred namespace by
 * 0.75.
 */
package thor12022.this_not_that.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class PreferredMatchingCommand implements CommandInterface {

  /**
   * Same literal as MatchingCommand; Brigadier merges same-named children, so both forms live
   * under one generate node.
   */
  private static final LiteralArgumentBuilder<class_2168> SUB_COMMAND_NAME = class_2170
      .method_9247(
          "generate"
      );

  private static final RequiredArgumentBuilder<class_2168, String> MOD_ARGUMENT =
      class_2170.method_9244(
          "mod-id", ModIdArgumentType.modId()
      );

  private static final RequiredArgumentBuilder<class_2168, String> PREFERRED_MOD_ARGUMENT = class_2170
      .method_9244(
          "preferred-mod-id", ModIdArgumentType.optionalModId()
      );

  @Override
  public LiteralArgumentBuilder<class_2168> register(
      LiteralArgumentBuilder<class_2168> commandSoFar
  ) {
    return commandSoFar.then(
        SUB_COMMAND_NAME
            .then(
                MOD_ARGUMENT
                    .then(PREFERRED_MOD_ARGUMENT
                        .executes(this)
                    )
            )
    );
  }

  @Override
  public int run(CommandContext<class_2168> context) throws CommandSyntaxException {
    String modNamespace = ModIdArgumentType.getModId(context, MOD_ARGUMENT.getName());
    String preferredModNamespace = ModIdArgumentType.getModId(
        context, PREFERRED_MOD_ARGUMENT.getName()
    );
    // For example, a preferred candidate scoring 2.0 becomes 1.5 and beats another namespace's
    // 1.8.
    return new MatchingInstance(modNamespace, preferredModNamespace).run();
  }
}
