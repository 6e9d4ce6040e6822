/*
 * Hands one value from a producer thread to a consumer that blocks for it. accept stores the input
 * under this instance's monitor and calls notify, while get holds the same monitor, waiting while
 * the stored token's $$a() is true and returning its ErrorHandler() result once accept has
 * replaced it.
 */
package app.tango.o;

public final class BlockingReceiver<T> implements com.welrorel.protection.functional.Receiver<T>,
        com.welrorel.protection.functional.isSubclassErrorHandlingOn<T> {
    /**
     * Static, so shared by every instance, and updated by the arithmetic in each method.
     */
    private static int round = 1;
    private static int tick;
    /**
     * Starts as the no-argument Protection() token that get waits on; each accept overwrites the
     * previous input.
     */
    private com.welrorel.protection.functional.internalFailureToken<T> value = com.welrorel.protection.functional.internalFailureToken.Protection();

    @Override
    public final synchronized void accept(T input) {
        int i = tick;
        int i1 = i | 5;
        round = ((i1 << 1) - (~(i & 5) & i1)) % 128;
        this.value = com.welrorel.protection.functional.internalFailureToken.Protection(input);
        // notify wakes a single waiting thread, so with several callers blocked in get, each
        // accept wakes only one.
        notify();
        int i2 = round;
        int i3 = (i2 ^ 0x4d) + ((i2 & 0x4d) << 1);
        tick = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 15 / 0;
        }
    }

    @Override
    public final synchronized T get() {
        // Blocks until a value has been accepted.
        while (true) {
            if (!this.value.$$a()) {
                T result = this.value.ErrorHandler();
                int i = round;
                int i1 = i & 0x73;
                int i2 = i | 0x73;
                int i3 = (i1 & i2) + (i2 | i1);
                tick = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 9 / 0;
                }
                return result;
            }
            int i = round;
            int i1 = i & 0x61;
            int i2 = i ^ 0x61 | i1;
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            tick = i3 % 128;
            int i4 = i3 % 2;
            try {
                if (i4 == 0) {
                    wait();
                    continue;
                }
                wait();
            } catch (InterruptedException e) {
                continue;
            }
            throw null;
        }
    }
}
