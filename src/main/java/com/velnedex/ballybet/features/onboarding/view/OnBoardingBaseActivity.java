package com.velnedex.ballybet.features.onboarding.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velnedex.ballybet.core.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import header.HeaderCallbacks;

/**
 * The Hilt base of the onboarding activity, in the style of the tree's other activity bases: the activity is injected
 * through its injector (HeaderCallbacks) when its context first becomes available, and its view models come from the
 * Hilt factory.
 */
public abstract class OnBoardingBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder lifecycleHelper;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public OnBoardingBaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((HeaderCallbacks) generatedComponent()).injectOnBoardingActivity((OnBoardingActivity) this);
            }
        });
    }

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
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder helper = getComponentManager().getSavedStateHandleHolder();
            this.lifecycleHelper = helper;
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
