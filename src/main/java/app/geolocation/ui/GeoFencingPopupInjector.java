package app.geolocation.ui;

import com.velnedex.ballybet.core.ui.geofencing.GeoFencingPopupFragment;

/**
 * Injects the geofencing popup; called once per fragment, from its base.
 */
public interface GeoFencingPopupInjector {
    void injectGeoFencingPopupFragment(GeoFencingPopupFragment fragment);
}
