package com.velnedex.ballybet.core.ui.geofencing;

/**
 * Sets the injected fields of GeoFencingPopupFragment (what Dagger's members injector does).
 */
public final class GeoFencingPopupFragment_MembersInjector {
    private GeoFencingPopupFragment_MembersInjector() {
    }

    public static void injectUrlUtilsProvider(GeoFencingPopupFragment instance, utils.IntentUtils value) {
        instance.urlUtilsProvider = value;
    }

    public static void injectUrlUtils(GeoFencingPopupFragment instance, urlutils.UrlUtils value) {
        instance.urlUtilsImpl = value;
    }

    public static void injectEnvironmentProvider(GeoFencingPopupFragment instance, app.environment.EnvironmentProvider value) {
        instance.environmentProvider = value;
    }

    public static void injectAppConfigurationManager(GeoFencingPopupFragment instance, app.config.ConfigRepository value) {
        instance.appConfigurationManager = value;
    }
}
