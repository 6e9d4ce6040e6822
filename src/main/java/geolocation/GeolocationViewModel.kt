package geolocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import behavior.BehaviorTrackerHandler
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import utils.IntentUtils

/**
 * The geolocation popup's view model: tracks the popup's events, opens the app's system settings
 * and tells the popup to close. state and actions are this same instance.
 */
class GeolocationViewModel(
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
    val navigator: IntentUtils,
) : ViewModel() {

    val state = this

    val actions = this

    /**
     * Each dismiss request is received once, by the popup that collects it.
     */
    val dismissFlow = Channel<Unit>()

    fun trackEvent(
        action: FireBaseEventProperty.Action,
        eventName: FireBaseEventProperty.EventName,
        label: FireBaseEventProperty.Label,
    ) {
        behaviorTrackerHandler.trackEvent(
            eventName,
            EventDetails(
                category = FireBaseEventProperty.Category.NO_CATEGORY,
                action = action,
                label = label,
            ),
        )
    }

    fun dismiss() {
        viewModelScope.launch {
            dismissFlow.send(Unit)
        }
    }
}
