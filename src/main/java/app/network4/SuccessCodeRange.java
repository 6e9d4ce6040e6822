/*
 * Holds one shared integer range from 200 to 299, with both ends included.
 */
package app.network4;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class SuccessCodeRange {
    @NotNull
    public static final IntRange successRange = new IntRange(200, 299);
}
