// Stand-in for the game's DefaultedList: a fixed-size list that holds no null.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * clear() is not overridden, so it throws UnsupportedOperationException here; the game's
 * DefaultedList refills every slot with the default value instead.
 */
public class class_2371<E> extends AbstractList<E> {
  private final List<E> elements;

  private class_2371(List<E> elements) {
    this.elements = elements;
  }

  @SuppressWarnings("unchecked")
  public static <E> class_2371<E> method_10213(int size, E defaultValue) {
    Object[] elements = new Object[size];
    Arrays.fill(elements, Objects.requireNonNull(defaultValue));
    return new class_2371<>((List<E>) Arrays.asList(elements));
  }

  @Override
  public E get(int index) {
    return elements.get(index);
  }

  @Override
  public E set(int index, E element) {
    return elements.set(index, Objects.requireNonNull(element));
  }

  @Override
  public int size() {
    return elements.size();
  }
}
