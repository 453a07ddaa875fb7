// Stand-in for the game's BlockTags: the block tags the server has loaded.
package net.minecraft;

public final class class_3481 {
  private static final class_5414<class_2248> TAGS = new class_5414<>();

  public static class_5414<class_2248> method_15073() {
    return TAGS;
  }
}
