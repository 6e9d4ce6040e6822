package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * Stand-in for Play services measurement's internal flag holder (an R8 name inside play-services-measurement,
 * which no registry here serves): {@code b} supplies the current flag set.
 */
public final class O4_2 {
    public static final Supplier<Object> b = R4_2::new;
}
