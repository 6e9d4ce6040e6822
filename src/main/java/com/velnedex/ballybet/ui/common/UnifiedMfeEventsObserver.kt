package com.velnedex.ballybet.ui.common

import app.login.event.EventFlowType

/**
 * Collects the unified MFE events of the activity's event handler.
 */
class UnifiedMfeEventsObserver(private val activity: BaseVerticalActivity) {

    /**
     * Suspends for as long as the flow keeps emitting; each event goes to a fresh collector bound
     * to this activity.
     */
    suspend fun observe() {
        val flow = activity.eventHandler.flowFor(EventFlowType.UnifiedMfeEventFlow.instance)
        flow.collect(UnifiedMfeEventCollector(activity = activity))
    }
}
