// Stand-in for the game's Registry: ids to values and back.
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> {
  public static final class_2378<class_2248> field_11146 = new class_2378<>();
  public static final class_2378<class_1792> field_11142 = new class_2378<>();

  private final BiMap<class_2960, T> entries = HashBiMap.create();

  /** A registered BlockItem becomes its block's item, as the game's method_8389 answers. */
  public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
    registry.entries.put(id, value);
    if (value instanceof class_1747 blockItem) {
      blockItem.method_7711().item = blockItem;
    }
    return value;
  }

  public boolean method_10250(class_2960 id) {
    return entries.containsKey(id);
  }

  public Optional<T> method_17966(class_2960 id) {
    return Optional.ofNullable(entries.get(id));
  }

  public class_2960 method_10221(T value) {
    return entries.inverse().get(value);
  }

  public Set<class_2960> method_10235() {
    return entries.keySet();
  }
}
