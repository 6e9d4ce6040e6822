package app.sdk3;

/**
 * Five independent flags; nothing here ties any flag to another.
 */
public interface InGameBarConfigProvider {
    boolean isActive();

    boolean isEnabled();

    boolean isLocked();

    boolean isLoggedIn();

    boolean isVisible();
}
