/*
 * Wraps an iterator and applies a transform to each element as it is taken. hasNext and remove go
 * straight to the source, and next applies the transform to the source's next element. The mapped
 * sequence therefore has the source's length and order, and nothing is buffered or computed ahead.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class MappingIterator<F, T> implements Iterator<T> {
    private final ValueFunction<F, T> transform;
    private final Iterator<F> source;
    private static int opState = 1;
    private static int errorState;

    private MappingIterator(Iterator<F> it, ValueFunction<F, T> valueFunction) {
        this.transform = valueFunction;
        this.source = it;
    }

    public static <F, T> Iterator<T> map(Iterator<F> it, ValueFunction<F, T> valueFunction) {
        MappingIterator<F, T> mappingIterator = new MappingIterator<>(it, valueFunction);
        int i = errorState;
        int i1 = (i & 0x41) + (i | 0x41);
        opState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return mappingIterator;
    }

    @Override
    public final boolean hasNext() {
        int i = errorState;
        int i1 = i & 0x29;
        int i2 = (i | 0x29) & ~i1;
        int i3 = i1 << 1;
        opState = ((i2 & i3) + (i2 | i3)) % 128;
        // Answered purely from the source, so the transform is never called here.
        boolean hasNext = this.source.hasNext();
        int i4 = errorState;
        int i5 = ((i4 | 0x57) << 1) - (i4 ^ 0x57);
        opState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return hasNext;
    }

    @Override
    public final T next() {
        int i = errorState;
        int i1 = (i & 0x1d) + (i | 0x1d);
        opState = i1 % 128;
        int i2 = i1 % 2;
        ValueFunction<F, T> function = this.transform;
        if (i2 == 0) {
            function.apply(this.source.next());
            throw null;
        }
        // The transform runs on every next call, even when the element repeats. Its exceptions
        // propagate to the caller, and by then the source has already advanced.
        T apply = function.apply(this.source.next());
        int i3 = errorState;
        opState = ((i3 & 5) + (i3 | 5)) % 128;
        return apply;
    }

    @Override
    public final void remove() {
        int i = errorState;
        int i1 = i & 0x71;
        opState = (i1 + (i ^ 0x71 | i1)) % 128;
        // Removes the source element behind the last mapped value; whether that is allowed depends
        // on the source iterator.
        this.source.remove();
        int i2 = opState + 21;
        errorState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }
}
