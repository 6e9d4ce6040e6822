package com.velnedex.ballybet.features.devconfig.main;

/**
 * Sets the injected fields of DevConfigFragment (what Dagger's members injector does).
 */
public final class DevConfigFragment_MembersInjector {
    private DevConfigFragment_MembersInjector() {
    }

    public static void injectNavigator(DevConfigFragment instance, navigation.FeatureNavigator value) {
        instance.navigator = value;
    }
}
