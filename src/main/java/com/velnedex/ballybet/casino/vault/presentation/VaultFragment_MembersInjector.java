package com.velnedex.ballybet.casino.vault.presentation;

/**
 * Sets the injected fields of VaultFragment (what Dagger's members injector does).
 */
public final class VaultFragment_MembersInjector {
    private VaultFragment_MembersInjector() {
    }

    public static void injectNavigator(VaultFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }

    public static void injectWebViewClient(VaultFragment instance, com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient value) {
        instance.webViewClient = value;
    }
}
