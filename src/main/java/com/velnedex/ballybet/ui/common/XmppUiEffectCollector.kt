/*
 * Reacts to XMPP popup states by navigating to a login route or by showing a message popup. The
 * hidden and closed states each open the login feature, with a different navigation type for each.
 * A popup state dismisses any open popup fragment that has the same reason, then shows a new one
 * tagged with that reason. Values of any other type match no branch and are ignored.
 */
package com.velnedex.ballybet.ui.common

import android.os.Bundle
import com.velnedex.ballybet.core.ui.xmpp.XmppMessagePopupFragment
import com.velnedex.ballybet.shared.models.navigation.LoginNavigationType
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import kotlinx.coroutines.flow.FlowCollector
import uievents.XmppPopupState

class XmppUiEffectCollector<T>(private val activity: BaseVerticalActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is XmppPopupState.XmppHidden -> {
                activity.featureNavigator
                    .navigateToFeature(activity, NavigationRoute.LoginRoute(LoginNavigationType.ConcurrentDetected))
            }
            is XmppPopupState.XmppClosed -> {
                activity.featureNavigator
                    .navigateToFeature(activity, NavigationRoute.LoginRoute(LoginNavigationType.SessionExpiredDetected))
            }
            is XmppPopupState.XmppPopup -> {

                val fragmentManager = activity.supportFragmentManager
                val reason = value.event
                // Only fragments with an equal reason are dismissed, so popups for different
                // reasons stay open together.
                fragmentManager.fragments.forEach {
                    if (it is XmppMessagePopupFragment) {
                        if (it.reason == reason) it.dismiss() // dismiss previous instance when same reason message event received.
                    }
                }
                val fragment = XmppMessagePopupFragment().apply {
                    arguments = Bundle().apply {
                        putString("xmpp_message", reason)
                    }
                }
                // The reason also serves as the fragment tag.
                fragment.show(fragmentManager, reason)
            }
        }
    }
}
