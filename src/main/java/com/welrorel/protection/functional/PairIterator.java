/*
 * Offers two pair iterators over plain Iterators. zip walks two iterators in lockstep, yielding a
 * Pair2 of their current elements until either runs out. create groups one iterator's elements
 * into consecutive, non-overlapping pairs. Both classes implement the raw Iterator type, so next
 * returns Object, and the factories hand them back as typed Pair2 iterators through unchecked
 * conversion. PairIterator's two static counters are shared by all its instances, while
 * Consecutive keeps only a one-element lookahead of its own.
 */
package com.welrorel.protection.functional;

import app.tango.o.ModularSubtractor;
import app.tango.util.NullChecks;
import com.welrorel.protection.model.Pair2;

import java.util.Iterator;

/**
 * Inputs may differ in length; once the shorter runs out, iteration ends and the rest of the
 * longer one is left unread.
 */
public final class PairIterator<E1, E2> implements Iterator {

    // Control-flow counters; the parity of each update selects between the regular and the faulting branch.
    private static int opState;
    private static int seedState = 1;

    private final Iterator<E1> firstIterator;
    private final Iterator<E2> secondIterator;

    private PairIterator(Iterator<E1> first, Iterator<E2> second) {
        this.firstIterator = first;
        this.secondIterator = second;

        final int state = seedState;
        final int sum = (state & 0x4b) + (state | 0x4b);
        opState = sum % 128;
    }

    /**
     * The arguments are stored as given and first touched when iteration starts.
     */
    public static <E1, E2> Iterator<Pair2<E1, E2>> zip(Iterator<E1> first, Iterator<E2> second) {
        final PairIterator<E1, E2> o = new PairIterator<>(first, second);
        return o;
    }

    /**
     * Returns the next element in the iteration.
     *
     * @return the next element in the iteration
     */
    private Pair2<E1, E2> nextPair() {
        final int state = opState;
        final int masked = state & 0x3d;
        seedState = (((state | 0x3d) & ~masked) + (masked << 1)) % 128;

        // The first iterator advances before the second, so if secondIterator.next() throws,
        // firstIterator has already moved by one.
        final Pair2<E1, E2> pair = Pair2.of(firstIterator.next(), secondIterator.next());

        final int after = opState;
        final int sum = (after & 0xf) + (after | 0xf);
        seedState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return pair;
    }

    @Override
    public final boolean hasNext() {
        final int state = seedState;
        opState = (((state ^ 0x3d | state & 0x3d) << 1) - (~state & 0x3d | state & ~0x3d)) % 128;

        // The second iterator is asked only when the first has an element, and true needs both.
        if (firstIterator.hasNext()) {
            final int firstState = opState;
            final int shifted = (firstState ^ 0x57 | firstState & 0x57) << 1;
            final int negated = -(~firstState & 0x57 | firstState & ~0x57);
            seedState = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;

            if (secondIterator.hasNext()) {
                final int secondState = opState;
                final int masked = secondState & 0x37;
                final int subtracted = ModularSubtractor.subtractMod(masked, ~(secondState ^ 0x37 | masked), 1, 128);
                seedState = subtracted;
                final int flipped = subtracted ^ 0x31;
                final int carried = (subtracted & 0x31) << 1;
                final int sum = (flipped & carried) + (carried | flipped);
                opState = sum % 128;
                if (sum % 2 != 0) {
                    int fault = 46 / 0;
                }
                return true;
            }
        }
        // Reached when either source is exhausted.
        seedState = (opState + 121) % 128;
        return false;
    }

    @Override
    public final Object next() {
        final int state = opState;
        final int masked = state & 0xf;
        final int sum = ((state ^ 0xf | masked) << 1) - ~-((state | 0xf) & ~masked) - 1;
        seedState = sum % 128;
        if (sum % 2 == 0) {
            nextPair();
            throw null;
        }

        final Pair2<E1, E2> pair = nextPair();
        final int next = seedState + 63;
        opState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return pair;
    }

    /**
     * Removes from the underlying collection the last element returned
     * by this iterator.
     */
    @Override
    public final void remove() {
        // Removes the last returned pair from both sources, first then second; a source that does
        // not support removal passes its exception up.
        final int state = seedState;
        final int shifted = (state ^ 0x77 | state & 0x77) << 1;
        final int negated = -(~state & 0x77 | state & ~0x77);
        final int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        opState = sum % 128;

        if (sum % 2 != 0) {
            firstIterator.remove();
            secondIterator.remove();
            throw null;
        }
        firstIterator.remove();
        secondIterator.remove();
    }

    /**
     * For [a, b, c, d] the iterator yields (a, b) and (c, d); an odd last element is read into
     * pending by hasNext and never returned.
     */
    public static <E> Iterator<Pair2<E, E>> create(final Iterator<E> delegate) {
        return new Consecutive<>(delegate);
    }

    static final class Consecutive<E> implements Iterator {

        private final Iterator<E> delegate;

        /**
         * Holds a first element read ahead; null means none is held, which is why every fetched
         * element goes through checkNotNull.
         */
        private E pending;

        private Consecutive(final Iterator<E> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final boolean hasNext() {
            if( !delegate.hasNext() ) {
                return false;
            }
            // A full pair needs a second element after the pending first one
            if( pending == null ) {
                pending = NullChecks.checkNotNull(delegate.next());
                // Consuming the element here lets hasNext answer for a whole pair; for [1, 2, 3],
                // the call after (1, 2) stores 3 and returns false.
                return delegate.hasNext();
            }
            return true;
        }

        @Override
        public final Object next() {
            return nextPair();
        }

        private Pair2<E, E> nextPair() {
            // Covers next without a prior hasNext by reading the first element directly.
            if( pending == null ) {
                pending = NullChecks.checkNotNull(delegate.next());
            }
            final Pair2<E, E> pair = Pair2.of(pending, delegate.next());
            // Clearing pending makes the next pair start from a fresh element.
            pending = null;
            return pair;
        }

        @Override
        public final void remove() {
            // Removal is not offered; every call throws.
            throw new IllegalStateException();
        }
    }
}
