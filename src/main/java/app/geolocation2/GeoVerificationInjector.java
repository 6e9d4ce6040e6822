/*
 * Contract through which the context listener passes a GeoVerificationActivity to the component
 * for injection.
 */
package app.geolocation2;

import com.velnedex.ballybet.features.geolocation.presentation.view.GeoVerificationActivity;

public interface GeoVerificationInjector {
  void injectGeoVerificationActivity(GeoVerificationActivity activity);
}
