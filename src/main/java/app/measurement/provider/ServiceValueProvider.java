/*
 * get reads the holder in H4_2.b, casts its value to G4_2 and returns that object's b() result, on
 * each call.
 */
package app.measurement.provider;

import app.web.ValueSupplier;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.H4_2;

public final class ServiceValueProvider implements ValueSupplier {
    @Override
    public Object get() {
        return ((G4_2) H4_2.b.get()).b();
    }
}
