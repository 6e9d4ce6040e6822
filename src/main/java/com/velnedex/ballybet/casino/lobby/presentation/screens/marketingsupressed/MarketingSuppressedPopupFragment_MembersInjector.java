package com.velnedex.ballybet.casino.lobby.presentation.screens.marketingsupressed;

/**
 * Sets the injected fields of MarketingSuppressedPopupFragment (what Dagger's members injector does).
 */
public final class MarketingSuppressedPopupFragment_MembersInjector {
    private MarketingSuppressedPopupFragment_MembersInjector() {
    }

    public static void injectNavigator(MarketingSuppressedPopupFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }

    public static void injectCasinoUrlApi(MarketingSuppressedPopupFragment instance, app.config.provider.CasinoUrlApi value) {
        instance.casinoUrlAPI = value;
    }
}
