/*
 * Cycles through an Iterable indefinitely. The constructor takes a first iterator from the source.
 * Whenever hasNext or next finds that iterator exhausted, it asks the source for a new one and
 * continues from the start. hasNext returns false only when that fresh iterator is itself empty.
 * remove delegates to the iterator currently in use, which may be newer than the one that produced
 * the last element if hasNext restarted in between.
 */
package com.welrorel.protection.functional;

import app.tango.o.ModularSubtractor;

import java.util.Iterator;

// Iterates the source and starts over from its beginning once it is exhausted.
public final class IterableIterator<E> implements Iterator<E> {
    /**
     * Kept so that a new iterator can be requested at each wrap-around.
     */
    private final Iterable<E> source;
    /**
     * Iterator currently being read; it is replaced, not reset, on each wrap-around.
     */
    private Iterator<E> iterator;
    private static int errorState = 1;
    private static int opState;

    public static <E> Iterator<E> of(Iterable<E> iterable) {
        IterableIterator<E> iterableIterator = new IterableIterator<>(iterable);
        int i = errorState;
        int i1 = i & ~0x73 | ~i & 0x73;
        int i2 = -(-((i & 0x73) << 1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        opState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return iterableIterator;
    }

    private IterableIterator(Iterable<E> iterable) {
        this.source = iterable;
        // The first iterator is requested here, at construction, not on first use.
        this.iterator = iterable.iterator();
    }

    @Override
    public final boolean hasNext() {
        int i = opState;
        errorState = ((i ^ 0x17) + ((i & 0x17) << 1)) % 128;
        // Example: for source [a, b], after a and b are returned this iterator is exhausted, so
        // the check swaps in a fresh iterator and the sequence continues a, b, a, and so on.
        if (!this.iterator.hasNext()) {
            int i1 = opState;
            int i2 = i1 & 0x27;
            int i3 = i2 - ~(i1 ^ 0x27 | i2) - 1;
            errorState = i3 % 128;
            if (i3 % 2 == 0) {
                this.iterator = this.source.iterator();
                throw null;
            }
            this.iterator = this.source.iterator();
            int i4 = errorState;
            int i5 = ((i4 | 0x64) << 1) - (i4 ^ 0x64);
            opState = (~i5 + (i5 << 1)) % 128;
        }
        // Checked on the possibly new iterator, so an empty source gives false here.
        boolean hasNext = this.iterator.hasNext();
        int i1 = errorState;
        int i2 = (i1 ^ 0x33) + ((i1 & 0x33) << 1);
        opState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 30 / 0;
        }
        return hasNext;
    }

    @Override
    public final E next() {
        int i = errorState;
        opState = (((i | 0x23) << 1) - (i ^ 0x23)) % 128;
        if (!this.iterator.hasNext()) {
            int i1 = opState + 47;
            errorState = i1 % 128;
            if (i1 % 2 == 0) {
                this.iterator = this.source.iterator();
                throw null;
            }
            this.iterator = this.source.iterator();
            int i2 = opState;
            int i3 = i2 & 0x3f;
            int i4 = (i2 | 0x3f) & ~i3;
            int i5 = -(-(i3 << 1));
            errorState = ((i4 & i5) + (i4 | i5)) % 128;
        }
        // For an empty source the fresh iterator is still empty, so this call fails in whatever
        // way that iterator's next() fails.
        E next = this.iterator.next();
        int i1 = errorState;
        int i2 = i1 & 0x15;
        int i3 = i1 ^ 0x15 | i2;
        int i4 = (i2 & i3) + (i3 | i2);
        opState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 28 / 0;
        }
        return next;
    }

    @Override
    public final void remove() {
        int i = errorState + 1;
        opState = i % 128;
        if (i % 2 != 0) {
            this.iterator.remove();
            throw null;
        }
        this.iterator.remove();
        int i1 = errorState;
        opState = ModularSubtractor.subtractMod((i1 | 5) << 1, ~-(~i1 & 5 | i1 & ~5), 1, 128);
    }
}
