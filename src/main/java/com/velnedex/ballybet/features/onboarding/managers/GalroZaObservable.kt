package com.velnedex.ballybet.features.onboarding.managers

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Observable class for handling vertical selection events.
 *
 * @param scope The scope in which selection events are emitted.
 */
class GalroZaObservable(val scope: LifecycleCoroutineScope) {

    val verticalFlow: MutableSharedFlow<String> = MutableSharedFlow()

    /**
     * Triggers when the user selects a vertical.
     * @param vertical The name or identifier of the selected vertical.
     */
    fun onVerticalSelected(vertical: String) {
        // emit suspends on a flow with no buffer, so it runs in scope; launched events stop when
        // that lifecycle is destroyed, and ones emitted with no collector are dropped.
        scope.launch {
            verticalFlow.emit(vertical)
        }
    }
}
