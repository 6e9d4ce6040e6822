package com.velnedex.ballybet.features.account.domain.usecases.timeout

import ij.G_2
import lj.d_2

// Emits once per second whether the countdown is still running.
internal suspend fun countDown(collector: d_2<Boolean>) {
    // The range 0..60 is inclusive, so this emits 61 values: true for i 0 to 58, false from 59 on.
    for (i in 0..60) {
        collector.f(i + 1 < 60)
        G_2.a(1000L)
    }
}
