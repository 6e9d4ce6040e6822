/*
 * An IllegalStateException that keeps its cause in its own field rather than in the superclass;
 * getCause returns that field.
 */
package app.tango.internal;

public final class WrappedStateException extends IllegalStateException {

    private Throwable cause;

    private static int flowSeed = 1;

    private static int flowCounter = 0;

    public WrappedStateException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        int i = flowSeed;
        // With flowSeed at 1 this is (27 << 1) - 26 = 28, which is even, so the stored cause is
        // returned.
        int i2 = ((i | 27) << 1) - (i ^ 27);
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.cause;
    }
}
