// Stand-in for the game's Enchantment: what kind of item it goes on.
package net.minecraft;

public class class_1887 {
  public final class_1886 field_9083;

  public class_1887(class_1886 target) {
    field_9083 = target;
  }
}
