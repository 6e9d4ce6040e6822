/*
 * Holds an int code and an enabled flag, both set in the constructor and read back through the
 * getters. Each getter also updates a static counter from flowSeed, which nothing assigns.
 */
package app.tango.internal;

public final class FlaggedCode {

    private static int flowSeed = 0;

    private static int flowCounter = 1;

    private boolean enabled;

    private int code;

    public FlaggedCode(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        int i = flowSeed;
        // With flowSeed at 0 this is (25 << 1) - 25 = 25, which is odd, so the throw is skipped.
        // The later check gives 13, and getCode's gives 95.
        int i2 = ((i | 25) << 1) - ((~(i & 25)) & (i | 25));
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        boolean value = this.enabled;
        int i4 = ((i | 13) << 1) - ((~(i & 13)) & (i | 13));
        flowCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 74 / 0;
        }
        return value;
    }

    public final int getCode() {
        int i = flowSeed;
        int i2 = this.code;
        int i3 = ((i | 95) << 1) - (i ^ 95);
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return i2;
    }
}
