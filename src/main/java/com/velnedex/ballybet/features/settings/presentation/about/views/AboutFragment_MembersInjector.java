package com.velnedex.ballybet.features.settings.presentation.about.views;

/**
 * Sets the injected fields of AboutFragment (what Dagger's members injector does).
 */
public final class AboutFragment_MembersInjector {
    private AboutFragment_MembersInjector() {
    }

    public static void injectAppVersionProvider(AboutFragment instance, app.common.model.AppConfigurationProvider value) {
        instance.appVersionProvider = value;
    }
}
