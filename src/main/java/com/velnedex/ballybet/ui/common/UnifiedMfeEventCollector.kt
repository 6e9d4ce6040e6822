/*
 * Opens the custom notification screen when the login flow emits a unified MFE custom
 * notification, packing the event's title, text and lines into a parcelable argument bundle; every
 * other event type is ignored.
 */
package com.velnedex.ballybet.ui.common

import android.os.Bundle
import app.login.event.LoginFlowEvent
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.customnotification.CustomNotificationData
import kotlinx.coroutines.flow.FlowCollector

class UnifiedMfeEventCollector(
    private val activity: BaseVerticalActivity
) : FlowCollector<LoginFlowEvent> {
    override suspend fun emit(value: LoginFlowEvent) {
        // The smart cast makes title, text and lines readable below.
        if (value is LoginFlowEvent.UnifiedMfeCustomNotification) {
            with(activity) {
                // The null third argument passes no navigation options, so the destination's
                // default behavior applies.
                navController.navigate(
                    R.id.customNotificationFragment,
                    Bundle().apply {
                        // The key must match the one the custom notification fragment reads.
                        putParcelable(
                            "customNotificationData",
                            CustomNotificationData(
                                title = value.title,
                                text = value.text,
                                lines = value.lines
                            )
                        )
                    },
                    null
                )
            }
        }
    }
}
