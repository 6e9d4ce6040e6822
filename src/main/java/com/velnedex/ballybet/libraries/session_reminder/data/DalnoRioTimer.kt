/*
 * Emits a running time while isPaused is false, starting at the given value and growing by 1000
 * each second; pausing stops the loop, and unpausing resumes from the same value.
 */
package com.velnedex.ballybet.libraries.session_reminder.data

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

internal class DalnoRioTimer {

    val isPaused = MutableStateFlow(false)
    private val tickEvents = MutableSharedFlow<Long>()

    val ticks: SharedFlow<Long> = tickEvents

    suspend fun startTimer(
        sessionStartTime: Long
    ) {
        isPaused.value = false
        var currentTickValue = sessionStartTime
        // Collecting a StateFlow never completes, so startTimer runs until its coroutine is
        // cancelled.
        isPaused
            .collect {
                // Emits the running time once per second.
                while (!isPaused.value) {
                    tickEvents.emit(currentTickValue)
                    currentTickValue += 1000
                    delay(1000)
                }
            }
    }
}
