package app.functional;

import com.welrorel.protection.functional.lambda$protection$4;

/**
 * Maps an Iterable to its iterator; any other input fails with ClassCastException.
 */
public final class IteratorMapper
    implements lambda$protection$4 {
  @Override
  public final Object apply(Object it) {
    return ((Iterable) it).iterator();
  }
}
