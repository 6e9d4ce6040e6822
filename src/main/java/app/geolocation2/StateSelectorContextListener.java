/*
 * Triggers a single injection of a StateSelectorActivity from its context-available callback, and
 * skips the injection once the activity's injected flag is true.
 */
package app.geolocation2;

import android.content.Context;

import com.velnedex.ballybet.features.geolocation.presentation.view.StateSelectorActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class StateSelectorContextListener implements OnContextAvailableListener {
  public final StateSelectorActivityBase activity;

  public StateSelectorContextListener(StateSelectorActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Inject the Activity lazily
    if(!(activity.injected)) {
      // Setting the flag comes first; the casts need a StateSelectorInjector component and a
      // StateSelectorActivity, or they throw.
      activity.injected = true;
      ((StateSelectorInjector) activity.generatedComponent()).injectStateSelectorActivity((StateSelectorActivity) activity);
    }
  }
}
