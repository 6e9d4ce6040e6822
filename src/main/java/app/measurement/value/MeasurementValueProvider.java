/*
 * get returns g() of the object held in y5_2.b, cast to x5_2; clamp is a separate static helper.
 */
package app.measurement.value;

import app.web.ValueSupplier;

import com.google.android.gms.internal.measurement.x5_2;
import com.google.android.gms.internal.measurement.y5_2;

public final class MeasurementValueProvider implements ValueSupplier {
    @Override
    public Object get() {
        return ((x5_2) y5_2.b.get()).g();
    }

    /**
     * Checks min first, so clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0; if min > max,
     * values below min give min and all others give max.
     */
    public static final int clamp(int actual, int min, int max) {
        if (actual < min) {
            return min;
        }
        return actual > max ? max : actual;
    }
}
