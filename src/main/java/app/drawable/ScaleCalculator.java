/*
 * Gives the ratio of source size to destination size along each axis, then picks one ratio based
 * on the scale mode.
 */
package app.drawable;

import coil.size.Scale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ScaleCalculator {
    @JvmStatic
    public static final double computeScale(int dstWidth, int dstHeight, int width, int height, @NotNull Scale scale) {
        double scaleWidth = (double) width / dstWidth;
        double scaleHeight = (double) height / dstHeight;

        // For 200x100 into 100x100, the ratios are 2.0 and 1.0, so FILL returns 2.0 and FIT
        // returns 1.0. A zero destination side yields Infinity or NaN rather than an exception.
        switch (scale) {
            case FILL:
                return Math.max(scaleWidth, scaleHeight);
            case FIT:
                return Math.min(scaleWidth, scaleHeight);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
