/*
 * Returns the first argument when it is non-null and otherwise the fallback, updating the static
 * counters on the way. The fallback is returned as given, so it may itself be null.
 */
package app.tango.util;

import app.tango.o.ModularAdder;

public final class Nullables {
    private static int N;
    private static int M = 1;

    public static <T> T firstNonNull(T first, T fallback) {
        int c = M;
        int sum = ModularAdder.addMod(c & 0x6a, c | 0x6a, 1, 128);
        N = sum;
        if (first != null) {
            int x = sum & ~0x5d | ~sum & 0x5d;
            int y = -(-((sum & 0x5d) << 1));
            int step = ((x | y) << 1) - (x ^ y);
            M = step % 128;
            if (step % 2 == 0) {
                int crash = 44 / 0;
            }
            return first;
        }
        sum += 99;
        M = sum % 128;
        return fallback;
    }
}
