package com.velnedex.ballybet.core.ui.xmpp

import com.velnedex.ballybet.ui.features.featurenavigator.FeatureNavigatorImpl
import kotlinx.coroutines.flow.FlowCollector
import popup.WebViewRoute2

class UiEffectCollector(
    private val fragment: XmppMessagePopupFragment
) : FlowCollector<WebViewRoute2> {
    override suspend fun emit(value: WebViewRoute2) {
        // Each route maps to one fragment action; the navigator is cast to FeatureNavigatorImpl,
        // so any other implementation throws a ClassCastException on OpenWebView.
        when (value) {
            WebViewRoute2.Close -> {
                fragment.dismiss()
            }
            WebViewRoute2.Back -> {
                fragment.intentUtils.handleBack()
            }

            is WebViewRoute2.OpenWebView -> {
                (fragment.featureNavigator as FeatureNavigatorImpl).navigateToWebView(
                    fragment.requireContext(),
                    value.route,
                    false
                )
            }
        }
    }
}
