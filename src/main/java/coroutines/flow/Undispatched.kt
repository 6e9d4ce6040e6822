/*
 * Runs a suspending block with newValue directly on the caller's thread under this context. It
 * installs the context's thread-local state first and restores it afterwards.
 */
package coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

// Runs block in this context on the caller's thread, without dispatching
internal suspend fun <T, V> CoroutineContext.withUndispatchedContext(
    newValue: V,
    oldValue: Any,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldState = updateThreadContext(this, oldValue)
    try {
        // Returns the block's result at once if it completes; otherwise it yields
        // COROUTINE_SUSPENDED, and the result later reaches the caller through
        // ContextContinuation.
        block.startCoroutineUninterceptedOrReturn(newValue, ContextContinuation(continuation, this))
    } finally {
        // Runs on return, suspension or exception alike.
        restoreThreadContext(this, oldState)
    }
}
