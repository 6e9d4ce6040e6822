package com.velnedex.compose.components.buttons.defaults.shared

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Counts the counter down to zero one step per 16 ms, then sets delayEnded; a zero or negative
 * counter ends at once.
 */
internal suspend fun ButtonDelayCountdown(counter: MutableIntState, delayEnded: MutableState<Boolean>) {
    if (counter.intValue > 0) {
        // One step every 16 ms, counting down from the value read at the start
        for (remaining in counter.intValue downTo 1) {
            delay(16)
            counter.intValue = remaining - 1
        }
    }

    delayEnded.value = true
}
