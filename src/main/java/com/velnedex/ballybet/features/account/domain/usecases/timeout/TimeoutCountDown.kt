package com.velnedex.ballybet.features.account.domain.usecases.timeout

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits once per second whether the countdown is still running.
internal suspend fun countDown(collector: FlowCollector<Boolean>) {
    // The range 0..60 is inclusive, so this emits 61 values: true for i 0 to 58, false from 59 on.
    for (i in 0..60) {
        collector.emit(i + 1 < 60)
        delay(1000L)
    }
}
