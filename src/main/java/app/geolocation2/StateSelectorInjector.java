/*
 * Contract through which the listener passes a StateSelectorActivity to the component for
 * injection.
 */
package app.geolocation2;

import com.velnedex.ballybet.features.geolocation.presentation.view.StateSelectorActivity;

public interface StateSelectorInjector {
  void injectStateSelectorActivity(StateSelectorActivity activity);
}
