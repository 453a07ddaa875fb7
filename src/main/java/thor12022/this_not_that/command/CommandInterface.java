/*
 * Each subcommand adds its branch to the given root builder and acts as that branch's executor.
 */
package thor12022.this_not_that.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;

interface CommandInterface extends Command<class_2168> {
  LiteralArgumentBuilder<class_2168> register(
      LiteralArgumentBuilder<class_2168> commandSoFar
  );
}
