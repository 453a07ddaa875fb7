// Stand-in for the game's BlockRenderType: MODEL and INVISIBLE.
package net.minecraft;

public enum class_2464 {
  field_11458,
  field_11455
}
