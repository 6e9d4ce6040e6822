package com.velnedex.ballybet.casino.ingamenav.presentation;

/**
 * Sets the injected fields of InGameNavFragment (what Dagger's members injector does).
 */
public final class InGameNavFragment_MembersInjector {
    private InGameNavFragment_MembersInjector() {
    }

    public static void injectNavigator(InGameNavFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }
}
