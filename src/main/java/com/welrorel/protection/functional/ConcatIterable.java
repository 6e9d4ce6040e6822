/*
 * Builds a lazy Iterable that walks several iterables in sequence. concat wraps its varargs array
 * in a list and hands it to concatAll, which stores that outer iterable as given. Each iterator()
 * call maps every inner iterable through the shared mapper and flattens the result with
 * FlatteningIterator. Inner iterables are reached only as iteration gets to them.
 */
package com.welrorel.protection.functional;

import app.functional.IteratorMapper;

import app.tango.o.ModularSubtractor;

import java.util.Arrays;
import java.util.Iterator;

// Iterates the given iterables one after another.
public final class ConcatIterable<E> implements Iterable<E> {
    private final Iterable<Iterable<E>> iterables;
    /**
     * A single mapper instance is shared by every ConcatIterable and applied to each inner
     * iterable.
     */
    private static final ValueFunction mapper = new IteratorMapper();
    private static int opState = 1;
    private static int errorState;

    static {
        int i = 1 & 0x6d;
        int i1 = ~i & (1 | 0x6d);
        int i2 = -(-(i << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        errorState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 53 / 0;
        }
    }

    @SafeVarargs
    public static <T> Iterable<T> concat(Iterable<T>... iterableArr) {
        int i = errorState;
        int i1 = (i & 4) + (i | 4);
        opState = (~i1 + (i1 << 1)) % 128;
        // Arrays.asList gives a fixed-size list backed by the varargs array, so no elements are
        // copied; calling concat() with no arguments produces an empty outer list.
        Iterable<T> concatenated = concatAll(Arrays.asList(iterableArr));
        int i2 = errorState;
        int i3 = (i2 & 0x79) - ~(i2 | 0x79) - 1;
        opState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 15 / 0;
        }
        return concatenated;
    }

    public static <T> Iterable<T> concatAll(Iterable<Iterable<T>> iterable) {
        ConcatIterable<T> concatenated = new ConcatIterable<>(iterable);
        int i = opState;
        errorState = ModularSubtractor.subtractMod(i & 0x19, ~-(-(i | 0x19)), 1, 128);
        return concatenated;
    }

    private ConcatIterable(Iterable<Iterable<E>> iterable) {
        // Only the reference is stored, so every later iterator() call re-reads the outer iterable
        // and sees its current contents.
        this.iterables = iterable;
    }

    @Override
    public final Iterator<E> iterator() {
        int i = opState;
        int i1 = i & 0x3b;
        errorState = (i1 + (i ^ 0x3b | i1)) % 128;
        // A fresh pipeline is built per call: MappedIterable applies mapper lazily to each inner
        // iterable and FlatteningIterator drains the results in order, so separate iterators never
        // share a position.
        Iterator iterator = FlatteningIterator.flatten(MappedIterable.map(mapper, this.iterables));
        int i2 = errorState;
        int i3 = (i2 & 0x40) + (i2 | 0x40) - 1;
        opState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return iterator;
    }
}
