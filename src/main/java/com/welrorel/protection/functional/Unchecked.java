/*
 * Lets a function whose signature declares a checked exception be called where only unchecked
 * exceptions may escape. Errors match neither catch clause and propagate unchanged.
 */
package com.welrorel.protection.functional;

// Applies a function and rethrows its checked exceptions wrapped in a RuntimeException.
public final class Unchecked {
    private static int errorState = 1;
    private static int opState;

    public static <F, T, E extends Exception> T apply(ThrowingFunction<? super F, T, E> throwingFunction, F f) {
        int i = opState;
        int i1 = (i ^ 0x24) + ((i & 0x24) << 1) - 1;
        errorState = i1 % 128;
        int i2 = i1 % 2;
        try {
            if (i2 != 0) {
                return throwingFunction.apply(f);
            }
            throwingFunction.apply(f);
            throw null;
        } catch (RuntimeException th) {
            throw th;
        } catch (Exception e) {
            // The original exception becomes the cause, so its type and stack trace stay
            // reachable.
            throw new RuntimeException(e);
        }
    }
}
