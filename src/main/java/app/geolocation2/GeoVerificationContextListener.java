/*
 * Injects a GeoVerificationActivity the first time its context becomes available, using the
 * activity's injected flag to skip any later callbacks.
 */
package app.geolocation2;

import android.content.Context;

import com.velnedex.ballybet.features.geolocation.presentation.view.GeoVerificationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class GeoVerificationContextListener implements OnContextAvailableListener {
  public final GeoVerificationActivityBase activity;

  public GeoVerificationContextListener(GeoVerificationActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Inject the Activity lazily
    if(!(this.activity.injected)) {
      // The flag is set first; the component must implement GeoVerificationInjector and the
      // activity must be a GeoVerificationActivity, or the casts throw.
      this.activity.injected = true;
      ((GeoVerificationInjector) this.activity.generatedComponent()).injectGeoVerificationActivity((GeoVerificationActivity) this.activity);
    }
  }
}
