/*
 * Collects the activity's network status flow, dropping consecutive repeats, and passes each new
 * status to a NetworkStateCollector bound to the given scope.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkStateCollectLambda(
    private val activity: BaseVerticalActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.networkMessageHandler.networkStatusFlow
            .distinctUntilChanged()
            .collect(NetworkStateCollector(activity, scope))
    }
}
