/*
 * Coroutine context element that serves as the exception handler: each uncaught failure that
 * reaches it is logged as an error through Timber, and nothing else is done with it.
 */
package app.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Coroutines look the handler up by CoroutineExceptionHandler.Key, so that key is the one to
     * pass.
     */
    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }

    // Reports the uncaught coroutine error
    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable error) {
        timber.log.Timber.Forest.e(error);
    }
}
