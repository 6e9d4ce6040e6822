/*
 * Linear search: find asks the iterable for a fresh iterator, and findIn pulls elements until the
 * predicate returns true, returning that element wrapped by Maybe.of. If the iterator runs out
 * first, it returns Maybe.empty(). Elements after the first match are never read.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class Finder {
    private static int errorState;
    private static int opState = 1;

    private static <T> Maybe<T> findIn(Iterator<T> it, ValueFunction<? super T, Boolean> predicate) {
        while (it.hasNext()) {
            int i = errorState;
            int i1 = i ^ 0x33;
            int i2 = (i & 0x33 | i1) << 1;
            int i3 = -i1;
            opState = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
            T next = it.next();
            // booleanValue() unboxes the predicate's result, so a predicate returning null makes
            // this throw NullPointerException rather than count as false.
            if (predicate.apply(next).booleanValue()) {
                int i4 = errorState;
                int i5 = i4 & 5;
                int i6 = -(-(i4 | 5));
                int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                opState = i7 % 128;
                Maybe found;
                if (i7 % 2 == 0) {
                    found = Maybe.of(next);
                    int i8 = 39 / 0;
                } else {
                    found = Maybe.of(next);
                }
                return found;
            }
            errorState = (opState + 13) % 128;
        }
        // Reached only when no element matched, including when the iterator was empty from the
        // start.
        Maybe<T> empty = Maybe.empty();
        int i = opState;
        int i1 = i ^ 0x63;
        int i2 = (i & 0x63 | i1) << 1;
        int i3 = -i1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        errorState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return empty;
    }

    public static <T> Maybe<T> find(Iterable<T> iterable, ValueFunction<? super T, Boolean> predicate) {
        int i = opState;
        int i1 = i & 0x6f;
        int i2 = i1 + (i ^ 0x6f | i1);
        errorState = i2 % 128;
        int i3 = i2 % 2;
        // Each find call starts a new iterator, so repeated searches over the same iterable always
        // begin from its first element.
        Maybe<T> found = findIn(iterable.iterator(), predicate);
        if (i3 != 0) {
            int i4 = 91 / 0;
        }
        return found;
    }
}
