// Stand-in for the game's ItemStack: an item, a count, damage, a custom name and enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
  public static final class_1799 field_8037 = new class_1799(null, 0);

  private final class_1792 item;
  private int count;
  private int damage;
  private class_2561 customName;
  final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

  public class_1799(class_1792 item) {
    this(item, 1);
  }

  public class_1799(class_1792 item, int count) {
    this.item = item;
    this.count = count;
  }

  public boolean method_7960() {
    return item == null || item == class_1802.field_8162 || count <= 0;
  }

  public class_1792 method_7909() {
    return method_7960() ? class_1802.field_8162 : item;
  }

  public int method_7947() {
    return count;
  }

  public void method_7939(int count) {
    this.count = count;
  }

  public int method_7914() {
    return method_7909().maxCount;
  }

  public int method_7936() {
    return method_7909().maxDamage;
  }

  public boolean method_7963() {
    return method_7936() > 0;
  }

  public boolean method_7986() {
    return method_7963() && damage > 0;
  }

  public int method_7919() {
    return damage;
  }

  public void method_7974(int damage) {
    this.damage = Math.max(0, damage);
  }

  public boolean method_7938() {
    return customName != null;
  }

  /** The custom name; the game's translated item names are not played here. */
  public class_2561 method_7964() {
    // Without a custom name this gives null, where the game's ItemStack falls back to the item's
    // translated name.
    return customName;
  }

  public class_1799 method_7977(class_2561 name) {
    customName = name;
    return this;
  }

  public boolean method_7942() {
    return !enchantments.isEmpty();
  }

  public boolean method_7923() {
    return method_7914() == 1 && method_7963() && !method_7942();
  }

  /**
   * Adding the same enchantment again replaces its level in this map, where the game's ItemStack
   * appends another entry to its enchantment list.
   */
  public void method_7978(class_1887 enchantment, int level) {
    enchantments.put(enchantment, level);
  }
}
