/*
 * Connects the observable's vertical flow to GalroZaCollector, so every vertical it emits is
 * stored and followed by an app restart. registerGalroZaCallbacks collects in the lifecycle scope
 * and shares the flow in the observable's own scope.
 */
package com.velnedex.ballybet.ui.features.onboarding

import androidx.lifecycle.LifecycleCoroutineScope
import com.velnedex.ballybet.features.onboarding.managers.GalroZaObservable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import utils.IntentUtils
import preferences.VerticalTypeSource

class OnBoardingGalroZaHandler(
    val intentUtils: IntentUtils,
    val galroZaObservable: GalroZaObservable,
    val verticalProvider: VerticalTypeSource,
    val scope: LifecycleCoroutineScope
) {
    fun registerGalroZaCallbacks() {
        scope.launch {
            galroZaObservable.verticalFlow
                .shareIn(
                    scope = galroZaObservable.scope,
                    started = SharingStarted.WhileSubscribed()
                )
                .collect(GalroZaCollector(this@OnBoardingGalroZaHandler))
        }
    }
}
