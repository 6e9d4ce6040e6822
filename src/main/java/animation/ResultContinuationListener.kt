/*
 * Bridges a result listener to a coroutine continuation: a reported error resumes the continuation
 * with failure, unless it has already completed.
 */
package animation

import kotlinx.coroutines.CancellableContinuation as ContinuationHandle
import kotlinx.coroutines.CancellableContinuationImpl as ContinuationHandleImpl
import listeners.ResultListener

class ResultContinuationListener<T>(
    continuation: ContinuationHandleImpl<T>,
) : ResultListener<Throwable> {
    val continuation: ContinuationHandle<T> = continuation

    override fun onResult(error: Throwable?) {
        if (!continuation.isCompleted) {
            continuation.resumeWith(Result.failure(error!!))
        }
    }
}
