package app.compose3;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps one int value; the shared constants hold 0, 4 and 8, and the public constructor accepts
 * any int.
 */
public final class Dimension {

    @NotNull public static final Dimension ZERO = new Dimension(0);
    @NotNull public static final Dimension SMALL = new Dimension(4);
    @NotNull public static final Dimension LARGE = new Dimension(8);

    public final int value;

    public Dimension(int value) {
        this.value = value;
    }

}
