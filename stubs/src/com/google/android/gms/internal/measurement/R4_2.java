package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Play services measurement's internal flag set (an R8 name inside play-services-measurement,
 * which no registry here serves). Without the measurement service the flag is off.
 */
public final class R4_2 {
    public boolean d() {
        return false;
    }
}
