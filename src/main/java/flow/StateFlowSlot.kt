package flow

import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt.EMPTY_RESUMES
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot as LockSlot
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [Slot][LockSlot] of a [StateFlowImpl] that holds at most one suspended waiter.
 */
class StateFlowSlot : LockSlot<StateFlowImpl<*>>() {
    /*
     * `null` while the slot is free, [NO_WAITER] once it is taken,
     * or the continuation of a suspended [await].
     */
    private val waiter = AtomicReference<Any?>(null)

    override fun tryLock(slot: StateFlowImpl<*>): Boolean {
        if (waiter.get() != null) return false
        waiter.set(NO_WAITER)
        return true
    }

    override fun unlock(slot: StateFlowImpl<*>): Array<Continuation<*>?> {
        waiter.set(null) // Release reference to continuation.
        return EMPTY_RESUMES
    }

    // Parks the continuation in the slot; resumes at once when the slot no longer holds [NO_WAITER].
    suspend fun await() {
        suspendCancellableCoroutine<Unit> { cont ->
            while (!waiter.compareAndSet(NO_WAITER, cont)) {
                if (waiter.get() !== NO_WAITER) {
                    cont.resume(Unit)
                    break
                }
            }
        }
    }
}
