/*
 * Callback receiving, as its sender, the GeolocationPopupFragment that was shown.
 */
package app.geolocation.ui;

import com.velnedex.ballybet.core.ui.geolocation.GeolocationPopupFragment;

public interface GeolocationPopupListener {
    void onGeolocationPopupShown(GeolocationPopupFragment sender);
}
