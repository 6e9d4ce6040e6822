package app.navigation9;

/**
 * Holds a single mutable enabled flag, which starts as false.
 */
public final class EnabledState {
    public boolean enabled;
}
