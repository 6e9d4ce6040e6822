package com.velnedex.ballybet.core.ui.xmpp

import com.velnedex.ballybet.ui.features.featurenavigator.FeatureNavigatorImpl
import kotlinx.coroutines.flow.FlowCollector
import popup.WebViewRoute

class UiEffectCollector(
    private val fragment: XmppMessagePopupFragment
) : FlowCollector<WebViewRoute> {
    override suspend fun emit(value: WebViewRoute) {
        // Each route maps to one fragment action; the navigator is cast to FeatureNavigatorImpl,
        // so any other implementation throws a ClassCastException on OpenWebView.
        when (value) {
            WebViewRoute.Close -> {
                fragment.dismiss()
            }
            WebViewRoute.Back -> {
                fragment.intentUtils.handleBack()
            }

            is WebViewRoute.OpenWebView -> {
                (fragment.featureNavigator as FeatureNavigatorImpl).navigateToWebView(
                    fragment.requireContext(),
                    value.route,
                    false
                )
            }
        }
    }
}
