package com.velnedex.ballybet.casino.gameinfo.presentation;

/**
 * Sets the injected fields of GameInfoFragment (what Dagger's members injector does).
 */
public final class GameInfoFragment_MembersInjector {
    private GameInfoFragment_MembersInjector() {
    }

    public static void injectNavigator(GameInfoFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }

    public static void injectWebViewClient(GameInfoFragment instance, app.help.HelpWebViewClient value) {
        instance.webViewClient = value;
    }
}
