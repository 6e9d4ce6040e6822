package com.welrorel.protection.functional;

import app.tango.util.NullChecks;
import com.welrorel.protection.model.Pair2;

import java.util.Iterator;

/**
 * Yields consecutive non-overlapping pairs, for example a,b,c,d gives (a,b),(c,d). An odd trailing
 * element is never returned.
 */
public final class PairIterator<E> implements Iterator {

    private final Iterator<E> delegate;

    private E pending;

    public static <E> Iterator<Pair2<E, E>> create(final Iterator<E> delegate) {
        return new PairIterator<>(delegate);
    }

    private PairIterator(final Iterator<E> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        if( !delegate.hasNext() ) {
            return false;
        }
        // A full pair needs a second element after the pending first one
        if( pending == null ) {
            // hasNext consumes the first element of the next pair and holds it until next() is
            // called.
            pending = NullChecks.requireNonNull(delegate.next());
            // With a single element left, this returns false and that element stays pending.
            return delegate.hasNext();
        }
        return true;
    }

    @Override
    public final Object next() {
        return nextPair();
    }

    private Pair2<E, E> nextPair() {
        // next() also works without a prior hasNext, but it then takes two elements from the
        // delegate.
        if( pending == null ) {
            pending = NullChecks.requireNonNull(delegate.next());
        }
        final Pair2<E, E> pair = Pair2.of(pending, delegate.next());
        pending = null;
        return pair;
    }

    @Override
    public final void remove() {
        // Pairs cannot be removed through this iterator.
        throw new IllegalStateException();
    }
}
