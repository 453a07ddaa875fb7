// Stand-in for the game's Items: only AIR.
package net.minecraft;

public final class class_1802 {
  public static final class_1792 field_8162 =
      new class_1747(class_2246.field_10124, new class_1792.class_1793());
}
