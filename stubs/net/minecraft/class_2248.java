// Stand-in for the game's Block: its default state and its item.
package net.minecraft;

public class class_2248 extends class_4970 {
  private final class_2680 defaultState = new class_2680(this);
  class_1792 item;

  public class_2248(class_4970.class_2251 settings) {
    super(settings);
  }

  public class_2680 method_9564() {
    return defaultState;
  }

  public class_1792 method_8389() {
    return item != null ? item : class_1802.field_8162;
  }
}
