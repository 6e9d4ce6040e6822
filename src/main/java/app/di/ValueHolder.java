package app.di;

/**
 * Mutable slot holding any value; it starts as null until assigned.
 */
public final class ValueHolder {
  public Object value;
}
