package com.velnedex.ballybet.casino.offersinfo.presentation;

/**
 * Sets the injected fields of OfferInfoFragment (what Dagger's members injector does).
 */
public final class OfferInfoFragment_MembersInjector {
    private OfferInfoFragment_MembersInjector() {
    }

    public static void injectWebViewClient(OfferInfoFragment instance, com.velnedex.ballybet.casino.offersinfo.presentation.webclient.OfferInfoWebViewClient value) {
        instance.webViewClient = value;
    }

    public static void injectNavigator(OfferInfoFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }
}
