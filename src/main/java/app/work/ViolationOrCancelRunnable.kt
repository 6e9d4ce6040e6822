/*
 * Carries a kind plus two untyped slots whose meaning depends on that kind; run() casts the slots
 * to the types the kind expects.
 */
package app.work

import android.util.Log
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.utils.futures.AbstractFuture
import app.futures.ListenableFuture

class ViolationOrCancelRunnable : Runnable {
    val kind: Int
    val payload: Any?
    val extra: Any?

    constructor(kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    // Kind 0 cancels the future once the wrapper's result was cancelled; any other kind rethrows a strict mode violation.
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 expects payload as WorkerWrapper and extra as ListenableFuture; any other
                // types fail with ClassCastException.
                val wrapper = payload as WorkerWrapper
                val future = extra as ListenableFuture<*>
                val state = wrapper.resultFuture.a
                if (state is AbstractFuture.b_2) {
                    // true allows the future's running task to be interrupted.
                    future.cancel(true)
                }
            }
            else -> {
                val violation = extra as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + payload as String, violation)
                // Throwing lets the violation escape on whatever thread runs this Runnable.
                throw violation
            }
        }
    }
}
