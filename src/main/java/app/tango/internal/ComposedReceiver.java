/*
 * Adapts values between element types: accept converts each incoming value with the mapper and
 * hands it to the wrapped consumer, while get asks the supplier for a token and calls its
 * ErrorHandler with the reverse mapper. Every call also rewrites two static counters shared by all
 * instances, using values kept modulo 128, and parity checks on them can end a call by throwing.
 */
package app.tango.internal;

public final class ComposedReceiver<T, S, D> implements com.welrorel.protection.functional.Receiver<T>, com.welrorel.protection.functional.isSubclassErrorHandlingOn {
    private final com.welrorel.protection.functional.lambda$protection$4<T, S> mapper;
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.functional.internalFailureToken<D>> supplier;
    private final com.welrorel.protection.functional.Receiver<S> consumer;
    private final com.welrorel.protection.functional.lambda$protection$4<D, com.welrorel.protection.functional.internalFailureToken<T>> reverseMapper;
    private static int stateCounter;
    private static int stateIndex = 1;

    public ComposedReceiver(com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.functional.internalFailureToken<D>> supplier, com.welrorel.protection.functional.Receiver<S> consumer, com.welrorel.protection.functional.lambda$protection$4<T, S> mapper, com.welrorel.protection.functional.lambda$protection$4<D, com.welrorel.protection.functional.internalFailureToken<T>> reverseMapper) {
        this.supplier = supplier;
        this.consumer = consumer;
        this.mapper = mapper;
        this.reverseMapper = reverseMapper;
    }

    @Override // com.welrorel.protection.functional.Receiver
    public final void accept(T v) {
        // Static state bookkeeping around the actual work
        int counter = stateCounter;
        // The bit expression equals counter + 62, and the next line stores (sum - 1) % 128, so
        // counter 0 gives sum 62 and stateIndex 61.
        int sum = (counter ^ 0x3e) + ((counter & 0x3e) << 1);
        stateIndex = (~sum + (sum << 1)) % 128;
        this.consumer.accept(this.mapper.apply(v));
        int index = stateIndex;
        // Equals index + 95; continuing the trace, 61 + 95 = 156 leaves stateCounter at 28, and
        // 156 is even, so accept returns normally.
        int next = (index & 0x5f) + (index | 0x5f);
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override // com.welrorel.protection.functional.isSubclassErrorHandlingOn
    public final Object get() {
        int counter = stateCounter;
        // Reduces to counter + 69; with counter 28 the sum is 97, which is odd, so the branch that
        // returns the token is taken.
        int sum = ((counter | 0x46) << 1) - (counter ^ 0x46) - 1;
        stateIndex = sum % 128;
        if (sum % 2 == 0) {
            resolveToken();
            throw null;
        }
        com.welrorel.protection.functional.internalFailureToken<T> token = resolveToken();
        int next = stateIndex + 43;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 89 / 0;
        }
        return token;
    }

    private com.welrorel.protection.functional.internalFailureToken<T> resolveToken() {
        int counter = stateCounter;
        int doubled = (counter ^ 0x55 | counter & 0x55) << 1;
        int negated = -(~counter & 0x55 | counter & ~0x55);
        // doubled plus negated equals counter + 85, and the later assignment after the supplier
        // call replaces this value.
        stateIndex = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        com.welrorel.protection.functional.internalFailureToken token = this.supplier.get().ErrorHandler(this.reverseMapper);
        int current = stateCounter;
        int overlap = current & 0x1d;
        // Equals current + 29, so an odd current makes next even and takes the branch below.
        int next = ((current | 0x1d) & ~overlap) + (overlap << 1);
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int unused = 66 / 0;
        }
        return token;
    }
}
