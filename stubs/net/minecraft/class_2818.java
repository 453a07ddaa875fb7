// Stand-in for the game's WorldChunk: its sections, its block entities, whether it must be saved.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 {
  private final class_2826[] sections;
  private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
  private boolean needsSaving;

  public class_2818(class_2826... sections) {
    this.sections = sections;
  }

  public class_2826[] method_12006() {
    return sections;
  }

  public Map<class_2338, class_2586> method_12214() {
    return blockEntities;
  }

  public void method_12220() {
    needsSaving = true;
  }

  public boolean method_12044() {
    return needsSaving;
  }
}
