package app.coroutines;

import ij.x_2;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine context element that hands uncaught errors to a reporter.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements x_2 {

    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }

    // Reports the uncaught coroutine error
    @Override
    public final void D0(@NotNull Throwable error, @NotNull CoroutineContext context) {
        // Errors are only reported here, never rethrown.
        bk.a_2.a.f(error);
    }
}
