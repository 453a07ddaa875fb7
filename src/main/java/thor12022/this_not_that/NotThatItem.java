/*
 * Item type registered under configured old ids, for replaceStack to detect.
 */
package thor12022.this_not_that;

import net.minecraft.class_1792;

class NotThatItem extends class_1792 {
  public NotThatItem() {
    super(new class_1792.class_1793());
  }
}
