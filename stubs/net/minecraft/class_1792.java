// Stand-in for the game's Item and its Settings: how many stack and how much damage it takes.
package net.minecraft;

public class class_1792 {
  final int maxCount;
  final int maxDamage;

  public class_1792(class_1793 settings) {
    maxCount = settings.maxCount;
    maxDamage = settings.maxDamage;
  }

  public static class class_1793 {
    private int maxCount = 64;
    private int maxDamage;

    public class_1793 method_7889(int maxCount) {
      this.maxCount = maxCount;
      return this;
    }

    public class_1793 method_7895(int maxDamage) {
      this.maxDamage = maxDamage;
      return method_7889(1);
    }
  }
}
