/*
 * Left fold over an iterator: starting from the seed a, each element replaces the accumulator with
 * binaryMapper.apply(accumulator, element), and the final accumulator is returned. An empty
 * iterator returns the seed unchanged.
 */
package com.welrorel.protection.functional;

import app.tango.o.ModularSubtractor;

import java.util.Iterator;

public final class Folds {
    private static int errorState;
    private static int opState = 1;

    public static <A, E> A fold(Iterator<E> it, A a, BinaryMapper<A, E, A> binaryMapper) {
        while (it.hasNext()) {
            int i = opState + 11;
            errorState = i % 128;
            if (i % 2 != 0) {
                binaryMapper.apply(a, it.next());
                throw null;
            }
            // Example: with seed 0 and addition over 1, 2, 3, the accumulator goes 1, 3, 6.
            a = binaryMapper.apply(a, it.next());
        }
        int i = errorState;
        int i1 = i & 0x61;
        opState = ModularSubtractor.subtractMod((i ^ 0x61 | i1) << 1, ~-((i | 0x61) & ~i1), 1, 128);
        return a;
    }
}
