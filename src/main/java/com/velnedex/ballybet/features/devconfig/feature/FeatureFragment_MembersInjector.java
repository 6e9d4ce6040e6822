package com.velnedex.ballybet.features.devconfig.feature;

/**
 * Sets the injected fields of FeatureFragment (what Dagger's members injector does).
 */
public final class FeatureFragment_MembersInjector {
    private FeatureFragment_MembersInjector() {
    }

    public static void injectSdk(FeatureFragment instance, sdk.Sdk value) {
        instance.sdk = value;
    }

    public static void injectStorage(FeatureFragment instance, app.storage.KeyValueStorage value) {
        instance.storage = value;
    }
}
