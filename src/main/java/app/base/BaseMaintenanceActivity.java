package app.base;

import android.os.Bundle;

import androidx.lifecycle.V_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the maintenance screen; injection runs through MaintenanceNavigator, registered in the
 * constructor.
 */
public abstract class BaseMaintenanceActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder lifecycleHelper;

    public BaseMaintenanceActivity() {
        addOnContextAvailableListener(new MaintenanceNavigator(this));
    }

    /**
     * Double-checked lazy creation under componentLock; volatile so other threads see the finished
     * manager.
     */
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
    public final V_2.b_2 getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory instead of replacing it.
        return DefaultViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lifecycle helper is set up only when the application itself owns a generated
        // component; otherwise lifecycleHelper stays null.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            SavedStateHandleHolder lifecycleHelper = getComponentManager().createLifecycleHelper();
            this.lifecycleHelper = lifecycleHelper;
            if (lifecycleHelper.isValid()) {
                this.lifecycleHelper.activityContext = getActivityContext();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never created a helper.
        if (this.lifecycleHelper != null) {
            // Drops the activity reference so the helper does not outlive the activity with it.
            this.lifecycleHelper.activityContext = null;
        }
    }
}
