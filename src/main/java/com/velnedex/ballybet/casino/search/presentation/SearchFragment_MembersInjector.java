package com.velnedex.ballybet.casino.search.presentation;

/**
 * Sets the injected fields of SearchFragment (what Dagger's members injector does).
 */
public final class SearchFragment_MembersInjector {
    private SearchFragment_MembersInjector() {
    }

    public static void injectNavigator(SearchFragment instance, com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator value) {
        instance.navigator = value;
    }
}
