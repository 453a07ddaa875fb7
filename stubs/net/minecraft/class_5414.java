// Stand-in for the game's TagGroup: tag ids to tags. The host fills the tags, as the game does
// from data packs.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class class_5414<T> {
  private final Map<class_2960, class_3494<T>> tags = new HashMap<>();

  public void add(String tag, T value) {
    tags.computeIfAbsent(new class_2960(tag), id -> new class_3494<>(new ArrayList<>()))
        .method_15138().add(value);
  }

  public Collection<class_2960> method_30206(T value) {
    return tags.keySet().stream()
        .filter(id -> tags.get(id).method_15138().contains(value))
        .collect(Collectors.toList());
  }

  public class_3494<T> method_30210(class_2960 id) {
    return tags.getOrDefault(id, new class_3494<>(List.of()));
  }
}
