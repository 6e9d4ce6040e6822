/*
 * A function that turns an Iterable argument into its iterator; any other argument type fails the
 * cast.
 */
package app.functional;

import com.welrorel.protection.functional.ValueFunction;

public final class IteratorMapper
    implements ValueFunction {
  @Override
  public final Object apply(Object it) {
    return ((Iterable) it).iterator();
  }
}
