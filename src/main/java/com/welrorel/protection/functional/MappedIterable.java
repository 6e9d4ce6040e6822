/*
 * Lazy view that applies a function to each element of a source iterable. map stores the function
 * and source, and mapAll does the same over a varargs array via Arrays.asList. Nothing is computed
 * until iteration: each iterator() call asks the source for a new iterator and wraps it in
 * MappingIterator. The function therefore runs once per element per iteration and sees later
 * changes to the source.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

public final class MappedIterable<F, T> implements Iterable<T> {
    private final ValueFunction<F, T> mapper;
    private final Iterable<F> source;
    private static int opState = 1;
    private static int errorState;

    private MappedIterable(Iterable<F> iterable, ValueFunction<F, T> valueFunction) {
        this.source = iterable;
        this.mapper = valueFunction;
    }

    public static <F, T> Iterable<T> map(ValueFunction<F, T> valueFunction, Iterable<F> iterable) {
        MappedIterable<F, T> mappedIterable = new MappedIterable<>(iterable, valueFunction);
        int i = opState;
        int i1 = ((i | 0x28) << 1) - (i ^ 0x28);
        errorState = (~i1 + (i1 << 1)) % 128;
        return mappedIterable;
    }

    @SafeVarargs
    public static <F, T> Iterable<T> mapAll(ValueFunction<F, T> valueFunction, F... fArr) {
        int i = errorState;
        int i1 = i & 0x39;
        int i2 = (i ^ 0x39 | i1) << 1;
        int i3 = -((i | 0x39) & ~i1);
        int i4 = (i2 & i3) + (i3 | i2);
        opState = i4 % 128;
        int i5 = i4 % 2;
        // Arrays.asList is backed by the array, so later writes to that array show in subsequent
        // iterations.
        Iterable<T> mapped = map(valueFunction, Arrays.asList(fArr));
        if (i5 == 0) {
            int i6 = 88 / 0;
        }
        return mapped;
    }

    @Override
    public final Iterator<T> iterator() {
        int i = errorState + 66;
        opState = (~i + (i << 1)) % 128;
        // Asking for a new source iterator on each call keeps separate iterations independent of
        // each other.
        Iterator<T> mappingIterator = MappingIterator.map(this.source.iterator(), this.mapper);
        int i1 = opState;
        int i2 = (i1 & 0x59) + (i1 | 0x59);
        errorState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 82 / 0;
        }
        return mappingIterator;
    }
}
