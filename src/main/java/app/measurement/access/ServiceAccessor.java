/*
 * get reads the holder in B4_2.b, casts its value to A4_2 and returns that object's b() result, on
 * each call.
 */
package app.measurement.access;

import app.web.ValueSupplier;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.B4_2;

public final class ServiceAccessor implements ValueSupplier {
    /**
     * Public mutable static with no initializer, so it stays null until something assigns it.
     */
    public static ServiceAccessor instance;

    @Override
    public Object get() {
        return ((A4_2) B4_2.b.get()).b();
    }
}
