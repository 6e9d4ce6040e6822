package com.velnedex.ballybet.casino.lobby.presentation;

/**
 * Sets the injected fields of LobbyFragment (what Dagger's members injector does).
 */
public final class LobbyFragment_MembersInjector {
    private LobbyFragment_MembersInjector() {
    }

    public static void injectNavigator(LobbyFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }

    public static void injectWebViewClient(LobbyFragment instance, com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient value) {
        instance.webViewClient = value;
    }

    public static void injectHeadersProvider(LobbyFragment instance, app.sdk3.HeadersProvider value) {
        instance.headersProvider = value;
    }

    public static void injectFooterComponentProvider(LobbyFragment instance, app.compose.popup.ComposableFactory value) {
        instance.footerComponentProvider = value;
    }
}
