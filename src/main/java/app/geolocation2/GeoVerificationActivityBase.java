/*
 * Gives an ExtPermissionActivity subclass Hilt injection. Construction registers a
 * GeoVerificationContextListener, which injects the activity on its first context callback.
 * getComponentManager lazily creates a single ActivityComponentManager, and generatedComponent
 * returns that manager's component. In onCreate a SavedStateHandleHolder is taken from the manager
 * only if the application is a GeneratedComponentManager, and onDestroy clears that holder when it
 * exists.
 */
package app.geolocation2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.velnedex.ballybet.core.managers.permission.ExtPermissionActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeoVerificationActivityBase extends ExtPermissionActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  /**
   * Lock object for creating componentManager; the first null check runs without the lock, and the
   * second runs under it, so only one manager is ever stored.
   */
  public final Object componentLock = new Object();

  public SavedStateHandleHolder contextWrapper;

  /**
   * Flipped to true by the listener just before injecting, so injection runs at most once per
   * activity instance.
   */
  public boolean injected = false;

  public GeoVerificationActivityBase() {
    super();
    addOnContextAvailableListener(new GeoVerificationContextListener(this));
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getApplication() instanceof GeneratedComponentManager) {
        contextWrapper = getComponentManager().getSavedStateHandleHolder();
        if (contextWrapper.isInvalid()) {
            contextWrapper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder is still null here if onCreate found an application that is not a
    // GeneratedComponentManager.
    if (contextWrapper != null) {
      contextWrapper.clear();
    }
  }
}
