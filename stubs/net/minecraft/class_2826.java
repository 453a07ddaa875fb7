// Stand-in for the game's ChunkSection: 16×16×16 block states, empty while all are air.
package net.minecraft;

import java.util.Arrays;

public class class_2826 {
  private final class_2680[] states = new class_2680[16 * 16 * 16];
  private int nonAirCount;

  public class_2826() {
    Arrays.fill(states, class_2246.field_10124.method_9564());
  }

  public boolean method_12261() {
    return nonAirCount == 0;
  }

  public class_2680 method_12254(int x, int y, int z) {
    return states[y << 8 | z << 4 | x];
  }

  public class_2680 method_16675(int x, int y, int z, class_2680 state) {
    class_2680 old = method_12254(x, y, z);
    states[y << 8 | z << 4 | x] = state;
    // Only the count of non-air states is kept; the game's section also counts random-ticking
    // blocks and fluids.
    nonAirCount += (isAir(state) ? 0 : 1) - (isAir(old) ? 0 : 1);
    return old;
  }

  private static boolean isAir(class_2680 state) {
    return state.method_26204().settings.air;
  }
}
