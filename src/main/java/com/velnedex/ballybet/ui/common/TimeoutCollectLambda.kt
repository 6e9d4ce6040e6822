/*
 * Sends every timeout event from the activity's provider to a TimeoutCollector, suspending for as
 * long as collection runs.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.CoroutineScope

class TimeoutCollectLambda(
    private val activity: BaseVerticalActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onTimeOutProvider.events.collect(TimeoutCollector(activity))
    }
}
