package app.geolocation2;

import android.os.Bundle;

import androidx.lifecycle.V_2;

import cj.a_2;
import cj.g_2;

import com.velnedex.ballybet.core.managers.permission.ExtPermissionActivity;

import fj.b_2;

public abstract class GeoVerificationActivityBase extends ExtPermissionActivity implements b_2 {
  public volatile a_2 componentManager;

  public final Object componentLock = new Object();

  public g_2 contextWrapper;

  public boolean injected = false;

  public GeoVerificationActivityBase() {
    super();
    // Registered in the constructor, so the listener exists before any lifecycle callback runs.
    M(new  GeoVerificationContextListener(this));
  }

  /**
   * Double-checked locking on a volatile field: only one manager is ever created, even across
   * threads.
   */
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object i() {
    return getComponentManager().i();
  }

  @Override
  public final V_2.b_2 k() {
    return bj.a_2.a(
            this, super.k());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The wrapper is only set up when the application implements the same interface.
    if (getApplication() instanceof b_2) {
        contextWrapper = getComponentManager().b();
        if (contextWrapper.a()) {
            contextWrapper.a = l();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Clears what onCreate stored; the wrapper stays null if the application didn't implement the
    // interface.
    if (contextWrapper != null) {
      contextWrapper.a = null;
    }
  }
}
