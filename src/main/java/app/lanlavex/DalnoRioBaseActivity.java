/*
 * Base activity that supplies a generated component for dependency injection and wires up
 * view-model creation. The constructor registers a context-available listener that performs
 * injection once. getComponentManager builds the component manager lazily, and generatedComponent
 * and the injection listener both go through it. onCreate takes a saved-state holder from that
 * manager when the application provides a generated component, and onDestroy clears it.
 */
package app.lanlavex;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velnedex.ballybet.core.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DalnoRioBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public SavedStateHandleHolder popupController;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared with ActivityInjectionListener, which reads and sets it to keep injection to one
     * pass.
     */
    public boolean injected = false;

    public DalnoRioBaseActivity() {
        // Registered in the constructor so that injection happens as soon as the context is
        // available.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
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
        // Wraps the superclass factory so that view models are created through the activity-level
        // factory helper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // popupController is set only when the application has a generated component, and extras are
        // attached only while the holder is invalid.
        if (getApplication() instanceof GeneratedComponentManager && (this.popupController = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.popupController.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder popupController = this.popupController;
        // Null when onCreate skipped the holder, for example because the application has no
        // generated component.
        if (popupController != null) {
            popupController.clear();
        }
    }
}
