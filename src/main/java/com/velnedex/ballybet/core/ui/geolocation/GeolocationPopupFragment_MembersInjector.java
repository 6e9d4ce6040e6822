package com.velnedex.ballybet.core.ui.geolocation;

/**
 * Sets the injected fields of GeolocationPopupFragment (what Dagger's members injector does).
 */
public final class GeolocationPopupFragment_MembersInjector {
    private GeolocationPopupFragment_MembersInjector() {
    }

    public static void injectLogoProvider(GeolocationPopupFragment instance, logo.LogoProvider value) {
        instance.logoProvider = value;
    }
}
