/*
 * Gives ThisNotThat a block type to register under configured old ids; the chunk-load scan finds
 * blocks of this type and swaps each one for the state mapped to that object.
 */
package thor12022.this_not_that;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Block that has no collision shape and does not render
 */
public class NotThatBlock extends class_2248 {

  /**
   * Package-private, so ThisNotThat's constructor makes one of these per config block entry.
   */
  NotThatBlock() {
    super(class_4970.class_2251
        .method_9637(class_3614.field_15959)
        .method_9634()
        .method_16229()
        .method_26250()
    );
  }

  @Override
  public class_2464 method_9604(class_2680 blockState) {
    return class_2464.field_11455;
  }

  @Override
  public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
      class_3726 context) {
    return class_259.method_1073(); // don't have a collision box
  }
}
