/*
 * Posts one Unit onto the detector's changeFlow from a coroutine in its lifecycleScope whenever
 * run.
 */
package com.velnedex.ballybet.features.networkchecker

import kotlinx.coroutines.launch

class DetectorNotifyRunnable(
    private val detector: NetworkProviderChangeDetector
) : Runnable {

    override fun run() {
        detector.lifecycleScope.launch {
            detector.changeFlow.emit(Unit)
        }
    }
}
