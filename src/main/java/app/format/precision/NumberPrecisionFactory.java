/*
 * Builds an ICU fraction precision that rounds formatted numbers to at most one fraction digit.
 */
package app.format.precision;

import android.icu.number.FractionPrecision;
import android.icu.number.Precision;

public final class NumberPrecisionFactory {
    public static FractionPrecision maxOneFractionDigit() {
        return Precision.maxFraction(1);
    }
}
