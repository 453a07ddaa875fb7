// Stand-in for the game's EnchantmentHelper.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1890 {
  public static Map<class_1887, Integer> method_8222(class_1799 stack) {
    return new LinkedHashMap<>(stack.enchantments);
  }
}
