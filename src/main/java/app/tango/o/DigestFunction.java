/*
 * Adapts MessageDigest.getInstance into a one-argument function that takes the algorithm name, and
 * adds an integer scaling helper.
 */
package app.tango.o;

import java.security.MessageDigest;

public final class DigestFunction implements com.welrorel.protection.functional.lambda$protection$2 {
    @Override
    public Object apply(Object algorithm) {
        try {
            return MessageDigest.getInstance((String) algorithm);
        } catch (Throwable thrown) {
            // Failures such as an unknown algorithm or a non-String argument are rethrown
            // unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * For example, (10, 3, 4, 2, 5) gives 30/4 = 7, then 7+2 = 9, then max(9, 5) = 9. A total of
     * zero throws ArithmeticException.
     */
    public static int scaledMax(int meanValue, int stdDeviation, int total, int growthRate, int baseValue) {
        return Math.max((((meanValue * stdDeviation) / total) + growthRate), baseValue);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is unchecked, so the original throwable propagates as-is.
        throw (E) thrown;
    }
}
