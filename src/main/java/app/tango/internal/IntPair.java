/*
 * Immutable pair of ints fixed at construction; the getters return them while also rewriting the
 * two static ints.
 */
package app.tango.internal;

public class IntPair {
    private static int stateA;
    private static int stateB;
    private final int first;
    private final int second;

    static {
        stateA = 0;
        stateB = 1;
    }

    public IntPair(int first2, int second2) {
        this.first = first2;
        this.second = second2;
    }

    public int getFirst() {
        int i = stateA;
        // (a|b)<<1 minus a^b equals a+b, so stateA 0 gives 83, which is odd, and first is
        // returned.
        int i1 = ((i | 0x53) << 1) - (i ^ 0x53);
        int i2 = i1 % 128;
        stateB = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        int i3 = this.first;
        stateA = ((i2 & 0x71) + (i2 | 0x71)) % 128;
        return i3;
    }

    public int getSecond() {
        int i = stateA;
        // Likewise this sum is i+89, so from 0 it is 89.
        int i1 = (i & 0x59) + (i | 0x59);
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return this.second;
    }
}
