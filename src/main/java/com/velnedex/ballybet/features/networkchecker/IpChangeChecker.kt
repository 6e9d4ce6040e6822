/*
 * Polls a session check every 25 seconds while anything collects ipChangeEvents, and emits a Unit
 * event there when the check fails or returns false. The init block turns subscriptionCount into
 * an active flag and starts or cancels the polling job each time that flag flips. Both the watcher
 * and the polling job run in the given lifecycle scope, so they end when it does.
 */
package com.velnedex.ballybet.features.networkchecker

import androidx.lifecycle.LifecycleCoroutineScope
import com.velnedex.ballybet.features.networkchecker.usecase.SessionCheckUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class IpChangeChecker(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val sessionCheckUseCase: SessionCheckUseCase,
) {

    private var job: Job? = null

    private val ipCheckIntervalSeconds = 25L
    val ipChangeEvents = MutableSharedFlow<Unit>()

    init {
        ipChangeEvents.subscriptionCount
            .map { it > 0 } // map count into active/inactive flag
            .distinctUntilChanged() // only react to true<->false changes
            .onEach { isActive ->
                if (isActive) {
                    // do when active
                    job?.cancel()
                    job = lifecycleCoroutineScope.launch {
                        while (true) {
                            // Rechecked on each pass because subscribers can leave during the
                            // delay, before the flag change has cancelled this job.
                            if (ipChangeEvents.subscriptionCount.value > 0) {
                                this@IpChangeChecker.checkIp()
                            }
                            delay(TimeUnit.SECONDS.toMillis(ipCheckIntervalSeconds))
                        }
                    }
                } else {
                    // do when inactive
                    job?.cancel()
                }
            }
            .launchIn(lifecycleCoroutineScope) // launch this flow in our scope
    }

    private suspend fun checkIp() {
        // A failed or negative session check triggers a refresh event
        val doRefresh = sessionCheckUseCase().run {
            // Example: a failed Result or Result.success(false) gives true and triggers an emit;
            // Result.success(true) gives false.
            !isSuccess || getOrNull() == false
        }
        if (doRefresh) {
            ipChangeEvents.emit(Unit)
        }
    }
}
