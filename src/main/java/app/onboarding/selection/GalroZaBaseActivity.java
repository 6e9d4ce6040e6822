package app.onboarding.selection;

import android.os.Bundle;

import com.velnedex.ballybet.core.ui.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GalroZaBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder lifecycleHelper;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public GalroZaBaseActivity() {
        // Hands the injection listener over during construction, before onCreate runs.
        addOnContextAvailableListener(new GalroZaAttachListener(this));
    }

    /**
     * Double-checked locking. The volatile field and the lock mean only one manager is created, even
     * across threads.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is set up only when the application has a generated component.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder helper = getComponentManager().getSavedStateHandleHolder();
            this.lifecycleHelper = helper;
            // The extras are stored only while the holder is invalid. onDestroy clears the holder again.
            if (helper.isInvalid()) {
                this.lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = this.lifecycleHelper;
        if (helper != null) {
            helper.clear();
        }
    }
}
