// Stand-in for the game's Identifier: a namespace and a path, checked as the game checks them.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
  public class_2960 {
    if (!method_12836.matches("[a-z0-9_.-]*") || !method_12832.matches("[a-z0-9_./-]*")) {
      throw new class_151("Non [a-z0-9_./-] character in " + method_12836 + ":" + method_12832);
    }
  }

  /** No namespace, or an empty one, means minecraft. */
  public class_2960(String id) {
    this(id.indexOf(':') < 1 ? "minecraft" : id.substring(0, id.indexOf(':')),
        id.substring(id.indexOf(':') + 1));
  }

  @Override
  public String toString() {
    return method_12836 + ":" + method_12832;
  }
}
