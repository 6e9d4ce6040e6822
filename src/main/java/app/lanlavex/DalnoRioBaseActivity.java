package app.lanlavex;

import android.os.Bundle;

import androidx.lifecycle.V_2;

import com.velnedex.ballybet.core.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import components.PopupController;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class DalnoRioBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public PopupController popupController;
    /**
     * Volatile lets the unlocked first check in getComponentManager see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public DalnoRioBaseActivity() {
        // The listener is handed over in the constructor, before any lifecycle callback runs.
        M(new ActivityInjectionListener(this));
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
    public final V_2.b_2 k() {
        return DefaultViewModelFactories.getActivityFactory(this, super.k());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // popupController is set only when the application is a GeneratedComponentManagerHolder, and
        // extras are attached only if the controller needs the activity.
        if (getApplication() instanceof GeneratedComponentManagerHolder && (this.popupController = getComponentManager().popupController()).needsActivity()) {
            this.popupController.extras = l();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PopupController popupController = this.popupController;
        if (popupController != null) {
            // Extras are cleared after super.onDestroy so the controller keeps none past this
            // activity.
            popupController.extras = null;
        }
    }
}
