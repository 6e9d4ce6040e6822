/*
 * Base activity tied to a Hilt-generated component. A lazily created ActivityComponentManager
 * supplies the component. The listener registered in the constructor passes the activity to that
 * component once, and Hilt's factory wraps the default ViewModel factory. onCreate fetches the
 * SavedStateHandleHolder, but only when the application is itself a generated component manager,
 * and onDestroy clears that holder.
 */
package app.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseMaintenanceActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * This field is volatile so that the double-checked creation in getComponentManager gives
     * other threads a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * MaintenanceNavigator sets this flag so that its component call runs at most once for each
     * activity instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder lifecycleHelper;

    public BaseMaintenanceActivity() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new MaintenanceNavigator(this));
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
        // Hilt's activity factory wraps the inherited default factory, which it receives as an
        // argument.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only in this case is lifecycleHelper set; otherwise it stays null, and onDestroy skips
        // clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
            this.lifecycleHelper = lifecycleHelper;
            // An invalid holder is given the activity's default ViewModel creation extras.
            if (lifecycleHelper.isInvalid()) {
                this.lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.lifecycleHelper != null) {
            // Clears the holder so it does not outlive the activity.
            this.lifecycleHelper.clear();
        }
    }
}
