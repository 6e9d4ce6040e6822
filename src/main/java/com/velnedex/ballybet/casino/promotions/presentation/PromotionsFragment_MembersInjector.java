package com.velnedex.ballybet.casino.promotions.presentation;

/**
 * Sets the injected fields of PromotionsFragment (what Dagger's members injector does).
 */
public final class PromotionsFragment_MembersInjector {
    private PromotionsFragment_MembersInjector() {
    }

    public static void injectNavigator(PromotionsFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }

    public static void injectWebViewClient(PromotionsFragment instance, com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient value) {
        instance.webViewClient = value;
    }
}
