/*
 * Turns suppliers, one-argument functions and two-argument functions into lazy wrappers that run
 * the wrapped code only when invoked and return its outcome as a Result. A returned value becomes
 * Result.of of that value. A thrown exception becomes Result.failure when it is an instance of the
 * given exception class. Otherwise a runtime exception is rethrown as is, and anything reaching
 * asHandled is wrapped in a RuntimeException. handleRuntime and asHandled hold that classification
 * and are shared by all wrappers. The two static counters are unsynchronized state that every
 * method reads and rewrites as it runs.
 */
package com.welrorel.protection.functional;

import app.tango.o.ModularSubtractor;

/**
 * Utility methods for wrapping suppliers/lambdas/callables which may or may not throw exceptions, into
 * {@link Result} objects.
 */
public final class ErrorHandlerFunctions {

    // Control-flow counters; the parity of each update selects between the regular and the faulting branch.
    private static int flowState = 1;
    /**
     * Starts at zero; lazyHandle, applyLazily and handleSafely read it on entry.
     */
    private static int flowCounter;

    /**
     * Nothing runs until the returned Provider is called, and each call runs the runner again
     * through handleSafely, so a supplier with side effects repeats them per call.
     */
    public static <T, E extends Exception> Provider<Result<T, E>> lazyHandle(
            ThrowingSupplier<T, E> runner,
            Class<E> exceptionClazz) {
        int current = flowCounter;
        // (current & 0x44) + (current | 0x44) equals current + 0x44, and ~sum + (sum << 1) equals
        // sum - 1, so next is current + 67; from the initial flowCounter of 0 it is 67, which is
        // odd, so the provider is returned.
        int sum = (current & 0x44) + (current | 0x44);
        int next = ~sum + (sum << 1);
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return  () -> handleSafely(runner, exceptionClazz);
    }

    /**
     * Runs the supplier once and routes the outcome: the value into Result.of, a RuntimeException
     * into handleRuntime, any other Exception into asHandled.
     */
    private static <T, E extends Exception> Result<T, E> handleSafely(ThrowingSupplier<T, E> runner, Class<E> exceptionClazz) {
        int current = flowCounter;
        int masked = current & 0x35;
        int combined = current ^ 0x35 | masked;
        // Equals flowCounter + 0x35 reduced mod 128, so a counter of 0 gives 53.
        flowState = (((masked | combined) << 1) - (combined ^ masked)) % 128;
            // Declared outside the try so the success path can leave the block, update flowState
            // and only then return.
            final Result<T, E> handled;
        try {

            handled = Result.of(runner.get());

        } catch (RuntimeException runtimeException) {
            return handleRuntime(exceptionClazz, runtimeException);

        } catch (Exception exception) {
            return asHandled(exceptionClazz, exception);

        } catch (ExceptionInInitializerError error) {
            // A failure inside a static initializer arrives wrapped in
            // ExceptionInInitializerError; its cause is classified like a direct throw, so a
            // matching exception still yields a failure Result.
            final Throwable cause = error.getCause();

            if (cause != null) {
                final Result<T, E> result = asHandled(exceptionClazz, cause);
                int state = flowState;
                int stateMask = state & 0x27;
                flowCounter = (((state ^ 0x27 | stateMask) << 1) - ((state | 0x27) & ~stateMask)) % 128;
                return result;
            }

            // With no cause there is nothing to classify, so the error propagates unchanged.
            throw error;
        }
        int after = flowCounter;
        int afterMask = after & 0x3f;
        int afterCombined = after ^ 0x3f | afterMask;
        flowState = (((afterMask | afterCombined) << 1) - (afterCombined ^ afterMask)) % 128;
        return handled;
    }

    /**
     * Takes any Throwable so both caught exceptions and initializer causes pass through it; the
     * cast to E is guarded by the isAssignableFrom check, and a non-matching throwable is wrapped
     * with the original kept as its cause.
     */
    private static <T, E extends Exception> Result<T, E> asHandled(Class<E> exceptionClazz, Throwable result) {
        int current = flowState;
        int sum = (current & 0x55) + (current | 0x55);
        flowCounter = sum % 128;

        boolean assignable = exceptionClazz.isAssignableFrom(result.getClass());
        if (sum % 2 != 0) {
            int fault = 8 / 0;
        }
        if (assignable) {
            final Result<T, E> error = Result.failure((E) result);
            int state = flowCounter;
            int next = (state & 0x71) + (state | 0x71);
            flowState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return error;
        }
        throw new RuntimeException(result);
    }

    /**
     * Same lazy contract as lazyHandle but through handleSupplier, which has no
     * ExceptionInInitializerError clause, so such an error leaves the provider unclassified.
     */
    public static <T, E extends Exception> Provider<Result<T, E>> deferHandle(ThrowingSupplier<T, E> runner, Class<E> exceptionClazz) {
        int current = flowState;
        // The expression equals current + 0x51; from the initial flowState of 1 it is 82, which is
        // even.
        int sum = (current ^ 0x51) - ~((current & 0x51) << 1) - 1;
        flowCounter = sum % 128;
        final Provider<Result<T, E>> supplier = () -> handleSupplier(runner, exceptionClazz);
        if (sum % 2 != 0) {
            int fault = 61 / 0;
        }
        int masked = current & 0x1b;
        int shifted = (current ^ 0x1b | masked) << 1;
        int negated = -(~masked & (current | 0x1b));
        flowCounter = ((shifted & negated) + (shifted | negated)) % 128;
        return supplier;
    }

    /**
     * Same routing as handleSafely, with the runner called once per provider call.
     */
    private static <T, E extends Exception> Result<T, E> handleSupplier(ThrowingSupplier<T, E> runner, Class<E> exceptionClazz) {
        int current = flowState;
        int sum = (current ^ 0x16) + ((current & 0x16) << 1);
        int next = ~sum + (sum << 1);
        flowCounter = next % 128;
        final Result<T, E> handled;
        try {
            if (next % 2 == 0) {
                handled = Result.of(runner.get());
            } else {
                Result.of(runner.get());
                throw null;
            }

        } catch (RuntimeException runtimeException) {
            return handleRuntime(exceptionClazz, runtimeException);

        } catch (Exception exception) {
            return asHandled(exceptionClazz, exception);

        }
        int after = flowState;
        int afterMask = after & 0x29;
        flowCounter = ModularSubtractor.subtractMod(afterMask, ~(after ^ 0x29 | afterMask), 1, 128);
        return handled;
    }

    /**
     * The returned function applies the mapper on every call and classifies its exceptions the
     * same way as the supplier wrappers.
     */
    public static <F, T, E extends Exception> ValueFunction<F, Result<T, E>> applyLazily(ThrowingFunction<F, T, E> mapper, Class<E> exceptionClazz) {
        int current = flowCounter;
        int masked = current & 0x59;
        // Equals current + 0x59, since the masked-or term is current ^ 0x59 and the shifted term
        // adds back the shared bits.
        int sum = ((current | 0x59) & ~masked) + (masked << 1);
        int next = sum % 128;
        flowState = next;

        // The exception clauses mirror handleSupplier and reuse handleRuntime and asHandled.
        final ValueFunction<F, Result<T, E>> function = value -> {
            int state = flowCounter;
            int flipped = state ^ 0x2d;
            int mixed = ((state & 0x2d | flipped) << 1) - ~-flipped - 1;
            flowState = mixed % 128;
            try {
                if (mixed % 2 != 0) {
                    return Result.of(mapper.apply(value));
                }
                Result.of(mapper.apply(value));
                throw null;

            } catch (RuntimeException runtimeException) {
                return handleRuntime(exceptionClazz, runtimeException);

            } catch (Exception exception) {
                return asHandled(exceptionClazz, exception);

            }
        };
        if (sum % 2 == 0) {
            int fault = 26 / 0;
        }
        // From flowCounter 0: sum and next are 89, second is 203, last is 202, so flowCounter
        // becomes 74 and the function is returned.
        int second = (next & 0x72) + (next | 0x72);
        int last = ~second + (second << 1);
        flowCounter = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return function;
    }

    /**
     * Yields a failure Result only when the runtime exception is an instance of exceptionClazz.
     */
    private static <T, E extends Exception> Result<T, E> handleRuntime(Class<E> exceptionClazz, RuntimeException runtimeException) {
        int next = flowCounter + 59;
        flowState = next % 128;
        boolean assignable = exceptionClazz.isAssignableFrom(runtimeException.getClass());
        if (next % 2 == 0) {
            int fault = 84 / 0;
        }
        if (!assignable) {
            // Unrelated runtime exceptions keep propagating instead of being turned into a Result.
            throw runtimeException;
        }

        flowState = (flowCounter + 81) % 128;
        // The unchecked cast to E is backed by the isAssignableFrom result above.
        final Result<T, E> failure = Result.failure((E) runtimeException);
        int state = flowCounter;
        int flipped = state ^ 0xf;
        int shifted = (state & 0xf | flipped) << 1;
        int negated = -flipped;
        int sum = ((shifted | negated) << 1) - (shifted ^ negated);
        flowState = sum % 128;
        if (sum % 2 == 0) {
            int fault = 53 / 0;
        }
        return failure;
    }

    /**
     * Two-argument counterpart of applyLazily; the BinaryMapper applies mapper to both arguments
     * on each call.
     */
    public static <A, B, T, E extends Exception> BinaryMapper<A, B, Result<T, E>> bindMap(ThrowingBiFunction<A, B, T, E> mapper, Class<E> exceptionClazz) {
        int current = flowState;

        final BinaryMapper<A, B, Result<T, E>> mapperFunction = (a, b) -> {
            int state = flowCounter;
            int low = state & 0x41;
            int high = state | 0x41;
            // low + high here equals state + 0x41, written as xor plus doubled and.
            int mixed = (low ^ high) + ((high & low) << 1);
            flowState = mixed % 128;
            try {
                if (mixed % 2 != 0) {
                    return Result.of(mapper.apply(a, b));
                }
                Result.of(mapper.apply(a, b));
                throw null;

            } catch (RuntimeException runtimeException) {
                return handleRuntime(exceptionClazz, runtimeException);

            } catch (Exception exception) {
                return asHandled(exceptionClazz, exception);

            }
        };
        // From the initial flowState of 1, next is 102, so flowCounter becomes 102 and the mapper
        // is returned.
        int next = current + 101;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return mapperFunction;
    }

}
