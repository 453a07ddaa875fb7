// Stand-in for the game's ServerPlayerEntity: its inventory (41 slots) and ender chest (27).
package net.minecraft;

public class class_3222 {
  private final class_1277 inventory = new class_1277(41);
  private final class_1277 enderChest = new class_1277(27);

  public class_1263 method_31548() {
    return inventory;
  }

  public class_1277 method_7274() {
    return enderChest;
  }
}
