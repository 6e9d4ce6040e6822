package com.velnedex.ballybet.features.devconfig.microapp;

/**
 * Sets the injected fields of MicroAppFragment (what Dagger's members injector does).
 */
public final class MicroAppFragment_MembersInjector {
    private MicroAppFragment_MembersInjector() {
    }

    public static void injectNavigator(MicroAppFragment instance, navigation.FeatureNavigator value) {
        instance.navigator = value;
    }
}
