package app.geolocation2;

import android.content.Context;

import com.velnedex.ballybet.features.geolocation.presentation.view.StateSelectorActivity;

import d.b_2;

/**
 * Registered by the activity constructor; injects the activity only on its first call.
 */
public final class StateSelectorContextListener implements b_2 {
  public final StateSelectorActivityBase activity;

  public StateSelectorContextListener(StateSelectorActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Context context) {
    // Inject the Activity lazily
    if(!(activity.injected)) {
      // Set before injecting, so later calls skip it even if it throws.
      activity.injected = true;
      ((StateSelectorInjector) activity.i()).injectStateSelectorActivity((StateSelectorActivity) activity);
    }
  }
}
