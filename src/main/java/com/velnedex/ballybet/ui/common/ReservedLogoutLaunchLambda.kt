/*
 * Collects the timeout provider's active flow with collectLatest, so a newer value cancels a
 * refresh still running for the previous one.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ReservedLogoutLaunchLambda(
    private val activity: BaseVerticalActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onTimeOutProvider.active.collectLatest(ReservedLogoutCollectLambda(activity))
    }
}
