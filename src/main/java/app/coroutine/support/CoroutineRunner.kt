/*
 * Runs a suspending block and turns its raw return into the suspension marker, a thrown failure or
 * a wrapped outcome. Exceptions from the block are captured as a TokenCheck before processing.
 */
package app.coroutine.support

import coroutines.CoroutineOutcome
import coroutines.CoroutineOutcome.wrap
import coroutines.TokenCheck
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import coroutines.internal.CoroutineHandle

internal inline fun runCoroutine(
    handle: CoroutineHandle<*>,
    receiver: CoroutineHandle<*>,
    block: (Any?, CoroutineHandle<*>) -> Any?
): Any? {
    val raw = runCatching { block(receiver, handle) }
        .getOrElse { TokenCheck(it, false) }

    // Suspension skips processResult, so an unfinished call is never treated as a result.
    if (raw === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    return when (val processed = handle.processResult(raw)) {
        CoroutineOutcome.PENDING -> COROUTINE_SUSPENDED
        is TokenCheck -> throw processed.throwable
        else -> processed.wrap()
    }
}
