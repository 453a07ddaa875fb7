// Stand-in for the game's ChestBlockEntity: 27 slots.
package net.minecraft;

public class class_2595 extends class_2621 {
  private final class_2371<class_1799> stacks = class_2371.method_10213(27, class_1799.field_8037);

  @Override
  protected class_2371<class_1799> method_11282() {
    return stacks;
  }
}
