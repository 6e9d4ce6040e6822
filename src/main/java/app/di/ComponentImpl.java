/*
 * Activity-retained component that holds the app component and two scoped bindings. Each binding
 * is a SwitchingProvider chosen by integer id and wrapped by DoubleCheck, so the first get creates
 * the object and later gets return the same instance. activityComponentBuilder hands the app
 * component and this retained scope to ComponentPair, which builds the per-activity components.
 */
package app.di;

import app.security.EncryptionManager;
import app.security.SecureTokenCipher;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Scoped component whose two bindings are created lazily through the DoubleCheck wrapper around a
 * SwitchingProvider.
 */
public final class ComponentImpl extends BaseComponentContract {
  public final AppComponent component;

  /**
   * The same object as this, passed on to builders that need the retained scope.
   */
  public final ComponentImpl self;

  public final Provider<ActivityRetainedLifecycle> activityProvider;

  /**
   * Holds the EncryptionManager binding, which id 1 backs with a SecureTokenCipher.
   */
  public final Provider<EncryptionManager> fragmentProvider;

  public static final class SwitchingProvider<T> implements Provider<T> {

    /**
     * Id 0 yields a RetainedLifecycleImpl and id 1 a SecureTokenCipher; any other id throws
     * AssertionError when get is called, not at construction.
     */
    public final int id;

    public SwitchingProvider(int id) {
      this.id=id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0 : return (T) new RetainedLifecycleImpl();

        case 1 : return (T) new SecureTokenCipher();

        default: throw new AssertionError(id);
      }
    }
  }

  public ComponentImpl(AppComponent component) {
    this.self=this;
    this.component=component;
    this.activityProvider = DoubleCheck.provider(new SwitchingProvider<>(0));
    this.fragmentProvider = DoubleCheck.provider(new SwitchingProvider<>(1));
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityProvider.get();
  }

  @Override
  public final ComponentPair activityComponentBuilder() {
    return new ComponentPair(component, self);
  }
}
