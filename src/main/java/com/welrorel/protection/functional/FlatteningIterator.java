/*
 * Turns an iterator of iterators into one iterator over all their elements. flatten takes an
 * iterable of iterators and passes its iterator to of, which wraps it. An instance keeps the outer
 * iterator plus the inner iterator currently being read. hasNext and next both advance outer past
 * inner iterators that are already empty, so empty inner iterators are skipped. remove acts on
 * that current inner iterator, which a hasNext call may already have moved to a later one.
 */
package com.welrorel.protection.functional;

import app.tango.o.ModularAdder;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates the elements of each inner iterator in turn.
public final class FlatteningIterator<E> implements Iterator<E> {
    /**
     * Inner iterator being drained; null until the first outer element is taken, and afterwards
     * the last iterator pulled from outer.
     */
    private Iterator<E> current;
    /**
     * Source of inner iterators, consumed forward only and never reset.
     */
    private final Iterator<Iterator<E>> outer;
    private static int errorState = 1;
    private static int opState;

    public static <E> Iterator<E> of(Iterator<Iterator<E>> it) {
        FlatteningIterator<E> flatteningIterator = new FlatteningIterator<>(it);
        int i = errorState;
        int i1 = i & ~0x2f | ~i & 0x2f;
        int i2 = -(-((i & 0x2f) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        opState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 49 / 0;
        }
        return flatteningIterator;
    }

    private FlatteningIterator(Iterator<Iterator<E>> it) {
        this.outer = it;
    }

    public static <E> Iterator<E> flatten(Iterable<Iterator<E>> iterable) {
        int i = errorState;
        int i1 = (i & 0x1d) + (i | 0x1d);
        opState = i1 % 128;
        int i2 = i1 % 2;
        Iterator<Iterator<E>> it = iterable.iterator();
        if (i2 != 0) {
            of(it);
            throw null;
        }
        Iterator<E> it2 = of(it);
        int i3 = errorState;
        int i4 = i3 & 0x6f;
        int i5 = i4 - ~(i3 ^ 0x6f | i4) - 1;
        opState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 48 / 0;
        }
        return it2;
    }

    @Override
    public final boolean hasNext() {
        int i = opState;
        errorState = ((i ^ 0x5f) + ((i & 0x5f) << 1)) % 128;
        Iterator<E> iterator = this.current;
        // Fast path: the current inner iterator still has elements, so outer is not touched.
        if (iterator != null) {
            errorState = ((i ^ 7) + ((i & 7) << 1)) % 128;
            if (iterator.hasNext()) {
                int i1 = errorState;
                int i2 = i1 ^ 0x6b;
                int i3 = (((i1 & 0x6b | i2) << 1) - i2) % 128;
                opState = i3;
                int i4 = i3 & 0x53;
                int i5 = ((i3 ^ 0x53 | i4) << 1) - ((i3 | 0x53) & ~i4);
                errorState = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 22 / 0;
                }
                return true;
            }
        }
        // Pulls inner iterators until one has an element; each one pulled replaces current even if
        // it is empty, so current ends on the last one inspected.
        while (this.outer.hasNext()) {
            int i1 = opState;
            int i2 = i1 ^ 0x43;
            int i3 = -(-((i1 & 0x43) << 1));
            errorState = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
            // Example: outer yields [], [], [7]; the first two are assigned and found empty, the
            // third is kept, and hasNext returns true.
            if ((this.current = this.outer.next()).hasNext()) {
                int i4 = opState;
                int i5 = (((i4 | 0x55) << 1) - (i4 ^ 0x55)) % 128;
                errorState = i5;
                int i6 = (i5 ^ 0x67) + ((i5 & 0x67) << 1);
                opState = i6 % 128;
                if (i6 % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        // Both outer and the last current are exhausted, so no elements remain.
        int i1 = errorState;
        int i2 = (i1 & ~0x3f | ~i1 & 0x3f) - ~-(-((i1 & 0x3f) << 1)) - 1;
        opState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final E next() {
        int i = opState;
        int i1 = i | 0x2b;
        int i2 = (i1 << 1) - (~(i & 0x2b) & i1);
        errorState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        Iterator<E> iterator = this.current;
        // Usual case after hasNext returned true: hasNext already positioned current on a
        // non-empty iterator, so the element is served without touching outer.
        if (iterator != null && iterator.hasNext()) {
            int i3 = opState;
            errorState = ModularAdder.addMod(i3 & 0x7e, i3 | 0x7e, 1, 128);
            E next = this.current.next();
            int i4 = errorState;
            int i5 = (i4 & 0x55) + (i4 | 0x55);
            opState = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 74 / 0;
            }
            return next;
        }
        // Same skipping loop as hasNext, so next still works when hasNext was not called first.
        while (this.outer.hasNext()) {
            int i3 = errorState + 79;
            opState = i3 % 128;
            if (i3 % 2 != 0) {
                (this.current = this.outer.next()).hasNext();
                throw null;
            }
            if ((this.current = this.outer.next()).hasNext()) {
                E next = this.current.next();
                int i4 = opState;
                int i5 = ((i4 | 0x37) << 1) - (i4 ^ 0x37);
                errorState = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
                return next;
            }
        }
        // Thrown when outer runs out with no non-empty inner iterator left, as the Iterator
        // contract requires.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        int i = opState;
        int i1 = i ^ 0x4d;
        int i2 = (i & 0x4d) << 1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        errorState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        Iterator<E> iterator = this.current;
        // No inner iterator has been taken yet, so there is nothing to remove.
        if (iterator == null) {
            throw new IllegalStateException();
        }
        // Whether removal is supported, and what repeated calls do, depends on the inner iterator.
        iterator.remove();
        int i4 = opState;
        errorState = (((i4 | 0x65) << 1) - (i4 ^ 0x65)) % 128;
    }
}
