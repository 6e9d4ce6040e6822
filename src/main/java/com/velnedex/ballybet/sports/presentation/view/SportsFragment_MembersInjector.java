package com.velnedex.ballybet.sports.presentation.view;

/**
 * Sets the injected fields of SportsFragment (what Dagger's members injector does).
 */
public final class SportsFragment_MembersInjector {
    private SportsFragment_MembersInjector() {
    }

    public static void injectSportsRouter(SportsFragment instance, sportsnavigation.SportsNavigationApi value) {
        instance.sportsRouter = value;
    }

    public static void injectEnvironmentProvider(SportsFragment instance, javax.inject.Provider<Object> value) {
        instance.environmentProvider = value;
    }
}
