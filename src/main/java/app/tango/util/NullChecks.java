/*
 * Returns its argument unchanged, throwing NullPointerException through getClass() when it is
 * null.
 */
package app.tango.util;

public final class NullChecks {
    private static int M = 1;
    private static int N;

    public static <T> T checkNotNull(T value) {
        int c = M;
        int x = c ^ 0x21;
        N = (((c & 0x21 | x) << 1) - x) % 128;
        // throws NullPointerException for null
        value.getClass();
        int step = M + 37;
        N = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }
}
