// Stand-in for Fabric API's Event: its listeners, called in order through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.Arrays;
import java.util.function.Function;

public final class Event<T> {
  private final Function<T[], T> invokerFactory;
  private T[] listeners;
  private T invoker;

  Event(T[] listeners, Function<T[], T> invokerFactory) {
    this.invokerFactory = invokerFactory;
    this.listeners = listeners;
    invoker = invokerFactory.apply(listeners);
  }

  /**
   * Unlike Fabric API, which rejects a null listener and registers under a lock and a phase, this
   * stub takes any listener unchecked.
   */
  public void register(T listener) {
    listeners = Arrays.copyOf(listeners, listeners.length + 1);
    listeners[listeners.length - 1] = listener;
    invoker = invokerFactory.apply(listeners);
  }

  public T invoker() {
    return invoker;
  }
}
