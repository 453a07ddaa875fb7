package thor12022.this_not_that.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2621;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Reaches a lootable container's stack list, which the game keeps protected.
 */
@Mixin(class_2621.class)
public interface LootableContainerBlockEntityMixin {

  @Invoker("method_11282")
  class_2371<class_1799> getInvStackList();
}
