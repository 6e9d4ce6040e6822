/*
 * Packs several boolean options into one int bitmask. A Builder starts at zero, setFlag merges in
 * the bit for each enabled option, and build wraps the result in an immutable FlagSet whose code
 * the payload classes read directly. Two static ints are rewritten with add/xor arithmetic modulo
 * 128 on most calls. Some branches keyed on their parity throw instead of returning, so whether a
 * call returns also depends on that shared state.
 */
package app.tango.payload;

import app.tango.o.ModularSubtractor;

public final class FlagSet {
    // Scrambled call state; its parity guards the trap branches below.
    private static int lastState;
    private static int stateIndex = 1;
    public final int code;

    /**
     * The marker byte is ignored; it only gives this public constructor a signature distinct from
     * the private one it delegates to.
     */
    public FlagSet(int i, byte marker) {
        this(i);
    }

    private FlagSet(int i) {
        this.code = i;
    }

    /**
     * Returns a fresh Builder whose value starts at 0. The state update here has no parity branch,
     * so this method has no throwing path of its own.
     */
    public static Builder builder() {
        Builder builder = new Builder((byte) 0);
        int i = lastState;
        stateIndex = ((i & ~0x3b | ~i & 0x3b) + ((i & 0x3b) << 1)) % 128;
        return builder;
    }

    @Override
    public final boolean equals(Object object) {
        int i = lastState;
        int i1 = ((i | 0x36) << 1) - (i ^ 0x36);
        int i2 = (~i1 + (i1 << 1)) % 128;
        stateIndex = i2;
        // Comparing an object with itself returns true before any field is read.
        if (this == object) {
            int i3 = (i2 ^ 0x33 | i2 & 0x33) << 1;
            int i4 = -(i2 & ~0x33 | ~i2 & 0x33);
            lastState = (((i3 | i4) << 1) - (i3 ^ i4)) % 128;
            return true;
        }
        if (object != null) {
            int i3 = i & 0x1f;
            int i4 = (i ^ 0x1f | i3) << 1;
            int i5 = -((i | 0x1f) & ~i3);
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            stateIndex = i6 % 128;
            if (i6 % 2 == 0) {
                object.getClass();
                throw null;
            }
            // This is an exact class comparison, so only a FlagSet with an equal code matches:
            // codes 0x21 and 0x21 are equal, 0x21 and 0x20 are not.
            Class cls = object.getClass();
            if (FlagSet.class == cls) {
                FlagSet other = (FlagSet) object;
                if (this.code == other.code) {
                    int i7 = lastState;
                    int i8 = i7 & 0x73;
                    stateIndex = ModularSubtractor.subtractMod(i8, ~-(-(i7 ^ 0x73 | i8)), 1, 128);
                    return true;
                }
                int i7 = lastState;
                stateIndex = ModularSubtractor.subtractMod(i7 ^ 0x59, ~((i7 & 0x59) << 1), 1, 128);
                return false;
            }
        }
        // Reached for null arguments and for objects of another class; both give false unless the
        // parity check below throws.
        int i3 = stateIndex;
        int i4 = i3 & 0x21;
        int i5 = ((i3 | 0x21) & ~i4) + (i4 << 1);
        lastState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 66 / 0;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The expression reduces to stateIndex + 79, since -2 - ~x equals x - 1. With the initial
        // stateIndex of 1 that is 80, which is even, so the code is returned.
        int i = -2 - ~(stateIndex + 80);
        lastState = i % 128;
        int i1;
        if (i % 2 != 0) {
            i1 = this.code;
            int i2 = 81 / 0;
        } else {
            i1 = this.code;
        }
        return i1;
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = stateIndex;
        int i1 = i & 0x7b;
        lastState = ModularSubtractor.subtractMod((i ^ 0x7b | i1) << 1, ~-((i | 0x7b) & ~i1), 1, 128);
        // Integer.toHexString treats code as unsigned and omits leading zeros, so 255 gives "ff"
        // and -1 gives "ffffffff".
        String hexString = Integer.toHexString(this.code);
        int i2 = lastState;
        int i3 = i2 & 3;
        int i4 = i2 | 3;
        int i5 = (i3 & i4) + (i4 | i3);
        stateIndex = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 16 / 0;
        }
        return hexString;
    }

    public static final class Builder {
        private static int lastState;
        private static int stateIndex = 1;
        private int value;

        public Builder(byte marker) {
            this();
        }

        private Builder() {
        }

        /**
         * Passing enabled = false leaves value untouched.
         */
        public final Builder setFlag(int flag, boolean enabled) {
            int i1 = stateIndex;
            int i2 = i1 & 0x65;
            int i3 = ~i2 & (i1 | 0x65);
            int i4 = -(-(i2 << 1));
            lastState = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
            if (enabled) {
                int i5 = i1 & 0x61;
                int i6 = i5 - ~-(-(i1 ^ 0x61 | i5)) - 1;
                lastState = i6 % 128;
                int i7;
                // Both branches merge flag into value: the odd branch computes value XOR flag and
                // the even branch value OR flag. They agree whenever the bit is not yet set, e.g.
                // value 1 with flag 2 gives 3 either way.
                if (i6 % 2 != 0) {
                    int i8 = this.value;
                    int i9 = i8 & flag;
                    i7 = (flag ^ i8 | i9) & ~i9;
                } else {
                    int i8 = this.value;
                    i7 = flag & i8 | i8 ^ flag;
                }
                this.value = i7;
                int i8 = i1 & 9;
                int i9 = -(-(i1 ^ 9 | i8));
                lastState = ((i8 ^ i9) + ((i8 & i9) << 1)) % 128;
            }
            int i5 = lastState;
            int i6 = i5 & 0xd;
            int i7 = i6 + (i5 ^ 0xd | i6);
            stateIndex = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return this;
        }

        public final FlagSet build() {
            // The FlagSet takes value as it is now. Because code is a final int, later setFlag
            // calls on this Builder do not change it.
            FlagSet flags = new FlagSet(this.value, (byte) 0);
            int i = stateIndex;
            int i1 = ((i | 0x44) << 1) - (i ^ 0x44) - 1;
            lastState = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 76 / 0;
            }
            return flags;
        }
    }
}
