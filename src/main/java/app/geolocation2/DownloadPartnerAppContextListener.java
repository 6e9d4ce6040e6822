package app.geolocation2;

import android.content.Context;

import com.velnedex.ballybet.features.geolocation.presentation.view.DownloadPartnerAppActivity;

import d.b_2;

/**
 * Registered by the activity constructor; injects the activity only on its first call.
 */
public final class DownloadPartnerAppContextListener implements b_2 {
  public final DownloadPartnerAppActivityBase activity;

  public DownloadPartnerAppContextListener(DownloadPartnerAppActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Context context) {
    // Inject the Activity lazily
    if(!(this.activity.injected)) {
      // Set before injecting, so later calls skip injection even if it throws.
      this.activity.injected = true;
      ((DownloadPartnerAppInjector) this.activity.i()).injectDownloadPartnerAppActivity((DownloadPartnerAppActivity) this.activity);
    }
  }
}
