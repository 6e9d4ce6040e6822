/*
 * On every get() call, returns the result of d() on the object currently held in O4_2.b, read
 * fresh each time.
 */
package app.measurement;

import providers.ValueProvider;

import com.google.android.gms.internal.measurement.O4_2;
import com.google.android.gms.internal.measurement.R4_2;

public final class MeasurementConfigProvider implements ValueProvider {
    @Override
    public Object get() {
        return ((R4_2) O4_2.b.get()).d();
    }
}
