/*
 * Runs a supplier that may throw ProtectionException and narrows what escapes to two failure
 * types. InternalFailureException and NetworkFailureException pass through unchanged. Any other
 * ProtectionException is wrapped in an InternalFailureException. Every throwable then leaves
 * through rethrow, so callers need no throws clause.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.ThrowingSupplier;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;

final class ExceptionTranslator {
    // Opaque control-flow counters.
    private static int counter = 1;
    private static int shadowCounter;

    public static <T> T execute(ThrowingSupplier<T, ProtectionException> supplier) {
        try {
            int step = counter + 81;
            shadowCounter = step % 128;
            int parity = step % 2;
            Object value;
            invocation: {
                try {
                    if (false) {
                        throw (InternalFailureException) null;
                    }
                    if (false) {
                        throw (NetworkFailureException) null;
                    }
                    if (parity == 0) {
                        value = supplier.get();
                        break invocation;
                    }
                    supplier.get();
                } catch (InternalFailureException | NetworkFailureException e) {
                    // This catch must come before the ProtectionException catch below, because
                    // Java rejects a subclass catch placed after its superclass.
                    throw e;
                } catch (ProtectionException e) {
                    // Keeps the original exception as the cause and copies its description and
                    // details into the wrapper.
                    throw new InternalFailureException(e, e.description, e.details);
                }
                throw null;
            }
            int current = counter;
            int both = current & 0x17;
            int either = -(-(current | 0x17));
            shadowCounter = ((both & either) + (either | both)) % 128;
            return (T) value;
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException so that this statement compiles as a
            // throw. Its body always throws first, so nothing is ever returned.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so a checked exception leaves without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
