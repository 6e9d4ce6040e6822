package com.velnedex.ballybet.casino.promotioninfo.presentation;

/**
 * Sets the injected fields of PromotionInfoFragment (what Dagger's members injector does).
 */
public final class PromotionInfoFragment_MembersInjector {
    private PromotionInfoFragment_MembersInjector() {
    }

    public static void injectWebViewClient(PromotionInfoFragment instance, com.velnedex.ballybet.casino.promotioninfo.presentation.webclient.PromotionWebViewClient value) {
        instance.webViewClient = value;
    }

    public static void injectNavigator(PromotionInfoFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }
}
