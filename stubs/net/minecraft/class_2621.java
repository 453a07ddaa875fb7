// Stand-in for the game's LootableContainerBlockEntity. It carries out the mod's one mixin by hand,
// as Mixin does when Fabric Loader loads the mod: getInvStackList() invokes method_11282().
package net.minecraft;

import thor12022.this_not_that.mixin.LootableContainerBlockEntityMixin;

public abstract class class_2621 extends class_2586
    implements class_1263, LootableContainerBlockEntityMixin {

  protected abstract class_2371<class_1799> method_11282();

  @Override
  public class_2371<class_1799> getInvStackList() {
    return method_11282();
  }

  @Override
  public int method_5439() {
    return method_11282().size();
  }

  @Override
  public class_1799 method_5438(int slot) {
    return method_11282().get(slot);
  }

  @Override
  public void method_5447(int slot, class_1799 stack) {
    method_11282().set(slot, stack);
  }

  @Override
  public void method_5431() {
  }
}
