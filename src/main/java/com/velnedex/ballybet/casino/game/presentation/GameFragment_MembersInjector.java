package com.velnedex.ballybet.casino.game.presentation;

/**
 * Sets the injected fields of GameFragment (what Dagger's members injector does).
 */
public final class GameFragment_MembersInjector {
    private GameFragment_MembersInjector() {
    }

    public static void injectGameTracker(GameFragment instance, gameanalytics.GameAnalytics value) {
        instance.gameTracker = value;
    }

    public static void injectNavigator(GameFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }

    public static void injectGameApi(GameFragment instance, com.velnedex.ballybet.casino.game.presentation.webclient.GameWebViewClient value) {
        instance.gameApi = value;
    }
}
