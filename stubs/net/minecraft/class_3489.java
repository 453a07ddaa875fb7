// Stand-in for the game's ItemTags: the item tags the server has loaded.
package net.minecraft;

public final class class_3489 {
  private static final class_5414<class_1792> TAGS = new class_5414<>();

  public static class_5414<class_1792> method_15106() {
    return TAGS;
  }
}
