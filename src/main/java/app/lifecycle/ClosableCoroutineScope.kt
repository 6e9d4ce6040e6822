/*
 * Coroutine scope that can be used with `use` or try-with-resources, because closing it cancels
 * its context.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class ClosableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    override fun close() {
        // This cancels the whole context, including its Job and every child coroutine started in
        // this scope.
        coroutineContext.cancel()
    }
}
