/*
 * Feeds the view model's XMPP popup channel into an XmppUiEffectCollector bound to the same
 * activity.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.flow.receiveAsFlow
import uievents.XmppPopupState

class XmppUiEffectsObserver(private val activity: BaseVerticalActivity) {

    /**
     * Suspends until the channel closes or the calling coroutine is cancelled.
     */
    suspend fun observe() {
        activity.viewModel.xmppPopupStateChannel
            .receiveAsFlow()
            .collect(XmppUiEffectCollector<XmppPopupState>(activity = activity))
    }

}
