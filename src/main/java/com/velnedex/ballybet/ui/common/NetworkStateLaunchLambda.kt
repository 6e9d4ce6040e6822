/*
 * Starts network status collection as a child coroutine of the given scope and logs how that job
 * ends.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkStateLaunchLambda(
    private val activity: BaseVerticalActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(flowScope: CoroutineScope) {
        // launch returns at once, so invoke finishes while collection keeps running in flowScope.
        flowScope.launch(block = NetworkStateCollectLambda(activity))
            .invokeOnCompletion(NetworkStateErrorHandler)
    }
}
