/*
 * Turns each route emitted by the popup's effect flow into an action on the given fragment:
 * dismissing it, opening app settings, or opening a web view for the route it carries.
 */
package com.velnedex.ballybet.core.ui.xmpp

import kotlinx.coroutines.flow.FlowCollector
import popup.WebViewRoute2

class UiEffectCollector(
    private val fragment: XmppMessagePopupFragment
) : FlowCollector<WebViewRoute2> {
    override suspend fun emit(value: WebViewRoute2) {
        // Each route maps to one fragment action.
        when (value) {
            WebViewRoute2.Close -> {
                fragment.dismiss()
            }
            WebViewRoute2.Back -> {
                fragment.intentUtils.openAppSettings()
            }

            is WebViewRoute2.OpenWebView -> {
                // requireContext throws if the fragment is not attached, so this branch must run
                // while the popup is attached.
                fragment.featureNavigator.navigateToWebView(
                    fragment.requireContext(),
                    value.route,
                    false
                )
            }
        }
    }
}
