/*
 * Bundles what header actions need. The nav controller, header view and feature navigator are
 * public fields, while the behavior tracker stays private behind trackNavEvent.
 */
package app.nav

import androidx.navigation.NavController
import behavior.BehaviorTrackerHandler
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import navigation.FeatureNavigator

internal class NavHeaderTracker(
    val navController: NavController,
    val headerView: NavHeaderView,
    val featureNavigator: FeatureNavigator,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
) {
    fun trackNavEvent(
        eventName: FireBaseEventProperty.EventName,
        label: FireBaseEventProperty.Label,
    ) {
        // Every event gets the APP_HEADER category and the CLICK action, so callers choose only
        // the event name and label.
        behaviorTrackerHandler.trackEvent(
            eventName,
            EventDetails(
                category = FireBaseEventProperty.Category.APP_HEADER,
                action = FireBaseEventProperty.Action.CLICK,
                label = label,
            ),
        )
    }
}
