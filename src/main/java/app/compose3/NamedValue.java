package app.compose3;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for objects that expose a non-null label and description.
 */
public interface NamedValue {
    @NotNull
    String getLabel();
    @NotNull
    String getDescription();
}
