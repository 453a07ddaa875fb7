// Stand-in for the game's AbstractBlock and its Settings.
package net.minecraft;

public abstract class class_4970 {
  final class_2251 settings;

  protected class_4970(class_2251 settings) {
    this.settings = settings;
  }

  public class_2464 method_9604(class_2680 state) {
    return class_2464.field_11458;
  }

  public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
      class_3726 context) {
    return class_259.method_1077();
  }

  public static class class_2251 {
    boolean air;

    /** Material, collision and drops play no part here. */
    public static class_2251 method_9637(class_3614 material) {
      return new class_2251();
    }

    public class_2251 method_9634() {
      return this;
    }

    public class_2251 method_16229() {
      return this;
    }

    /** Its states count as air: a chunk section holding only these is empty. */
    public class_2251 method_26250() {
      air = true;
      return this;
    }
  }
}
