/*
 * Holds mutable state for one lifecycle scope: two untyped maps, an event flow, an optional job
 * and a collecting flag, with no logic of its own.
 */
package app.state

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class ScopedStateHolder(val scope: LifecycleCoroutineScope) {
    val pendingRequests = mutableMapOf<Any, Any>()
    val cachedResults = mutableMapOf<Any, Any>()

    val eventFlow = MutableSharedFlow<Any>()

    var sessionJob: Job? = null

    var isCollecting = false
}
