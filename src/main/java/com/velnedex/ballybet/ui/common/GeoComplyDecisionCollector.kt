/*
 * Turns access decisions into geo popup events on the feedback channel; denied and pending
 * decisions also cancel and clear the stored job that runs this collection.
 */
package com.velnedex.ballybet.ui.common

import app.access.AccessDecision
import kotlinx.coroutines.flow.FlowCollector
import uievents.GeoPopup

class GeoComplyDecisionCollector(private val viewModel: BaseVerticalViewModel) :
    FlowCollector<AccessDecision> {

    override suspend fun emit(value: AccessDecision) {
        when (value) {
            is AccessDecision.Denied -> viewModel.feedbackChannel.send(
                GeoPopup.GeoComplyDeniedPopup(
                    value.reason
                )
            )

            is AccessDecision.Granted -> {
                viewModel.feedbackChannel.send(GeoPopup.GeoDismissed)
                // A granted decision leaves the popup job running
                return
            }

            is AccessDecision.Pending -> viewModel.feedbackChannel.send(GeoPopup.GeoUnspecified)
            else -> return
        }
        // Cancelling the job launched by GenericActionForXmpp1 ends this collection; nulling it
        // leaves no stale job for the next trigger.
        viewModel.scope?.cancel()
        viewModel.scope = null
    }
}
