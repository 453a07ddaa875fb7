// Stand-in for the game's EnchantmentTarget: only BREAKABLE, the damageable items.
package net.minecraft;

public enum class_1886 {
  field_9082;

  public boolean method_8177(class_1792 item) {
    return item.maxDamage > 0;
  }
}
