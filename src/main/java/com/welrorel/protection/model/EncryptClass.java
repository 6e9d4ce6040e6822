/*
 * Base for value types that wrap one string; equals and hashCode follow that string and compare
 * exact runtime classes. Both methods also step two static int counters modulo 128, and every
 * instance and subclass shares these counters.
 */
package com.welrorel.protection.model;

/**
 * Holds a string value; instances of the same class are equal when their values are equal.
 */
public abstract class EncryptClass {
    /**
     * Both equals and hashCode call methods on this, so a null value throws NullPointerException
     * there.
     */
    public final String value;

    // Scrambled counters, updated on every call to equals and hashCode.
    private static int seed=(1);
    private static int state;

    public EncryptClass(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        int previous = state;
        // Example: state 120 gives (120 + 27) % 128 = 19.
        int next = (previous + 27) % 128;
        seed = next;
        if (this == object) {
            int xored = previous ^ 9;
            int doubled = (previous & 9 | xored) << 1;
            int negated = -xored;
            int mixed = ((doubled & negated) + (negated | doubled)) % 128;
            seed = mixed;
            // 2*(m|23) - (m^23) equals m + 23, so state becomes (mixed + 23) % 128.
            state = (((mixed | 0x17) << 1) - (mixed ^ 0x17)) % 128;
            return true;
        }
        if (object != null) {
            // (a & b) + (a | b) equals a + b, so this is (next + 81) % 128; next 27 gives 108.
            state = ((next & 0x51) + (next | 0x51)) % 128;
            // Classes must match exactly, so two different subclasses holding the same value are
            // not equal.
            if (getClass() == object.getClass()) {
                EncryptClass other = (EncryptClass) object;
                boolean ret = value.equals(other.value);
                int current = state;
                int mixed = (current & ~0x15 | ~current & 0x15) - ~-(-((current & 0x15) << 1)) - 1;
                seed = mixed % 128;
                if (mixed % 2 == 0) {
                    throw null;
                }
                return ret;
            }
        }
        int mixed = state + 61;
        seed = mixed % 128;
        if (mixed % 2 == 0) {
            int trap = 8 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int current = seed;
        int ored = current | 0x17;
        int doubled = ored << 1;
        int negated = -(~(current & 0x17) & ored);
        // This sums to seed + 23, the same identity as in equals; seed 1 leaves state at 24.
        int mixed = (doubled & negated) + (negated | doubled);
        state = mixed % 128;
        int parity = mixed % 2;
        // Depends only on value, in line with equals, which compares value alone.
        int res = value.hashCode();
        if (parity != 0) {
            int trap = 19 / 0;
        }
        return res;
    }
}
