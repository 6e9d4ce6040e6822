/*
 * An exception type with one shared instance, created when the class loads and returned by
 * getInstance. Every caller therefore receives the same object, with the stack trace captured at
 * that construction.
 */
package app.tango.o;

public final class VirtualizeCode extends Exception {
    private static int stateIndex;

    private static int stateNext = 1;

    private static final VirtualizeCode instance = new VirtualizeCode();

    static {
        int i = stateIndex;
        int mixed = i ^ 9;
        // With stateIndex 0, the mix gives ((0 | 9) << 1) - 9 = 9.
        stateNext = (((i & 9 | mixed) << 1) - mixed) % 128;
    }

    public static VirtualizeCode getInstance() {
        // (s & 34) + (s | 34) - 1 is s + 33.
        int tmp = (stateIndex & 34) + (stateIndex | 34) - 1;
        stateNext = (tmp % 128);
        if (tmp % 2 == 0) {
            throw null;
        }
        return instance;
    }
}
