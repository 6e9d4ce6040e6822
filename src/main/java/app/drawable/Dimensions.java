/*
 * Immutable pair of a size value and a flag that marks it exact.
 */
package app.drawable;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class Dimensions {
    /**
     * Shared zero-valued, non-exact instance, so callers can compare against one object instead of
     * allocating.
     */
    @JvmField
    @NotNull
    public static final Dimensions UNSPECIFIED = new Dimensions(0, false);
    public final boolean exact;
    public final int value;

    public Dimensions(int value, boolean exact) {
        this.exact = exact;
        this.value = value;
    }
}
