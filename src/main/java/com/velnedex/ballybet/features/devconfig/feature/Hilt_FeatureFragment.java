/*
 * Gives FeatureFragment Hilt injection: attaching wraps the host context once, builds a fragment
 * component on first request and calls injectFeatureFragment on FeatureFragmentInjector with this
 * instance. The injected flag shared by both onAttach overloads limits that call to one per
 * instance, and the stored wrapper is what getContext returns. Inflation and the default ViewModel
 * factory are also routed through Hilt's fragment helpers.
 */
package com.velnedex.ballybet.features.devconfig.feature;

import dagger.hilt.internal.Preconditions;

import app.devconfig2.FeatureFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_FeatureFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    public boolean injected = false;

    public Hilt_FeatureFragment() {}

    /**
     * Passes contentLayoutId on to Fragment so subclasses can set their content layout without
     * overriding onCreateView.
     */
    public Hilt_FeatureFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Usually already true here in AndroidX, since super.onAttach(Context) invokes
        // onAttach(Activity) first when an activity hosts the fragment.
        if (!this.injected) {
            this.injected = true;
            ((FeatureFragmentInjector) generatedComponent()).injectFeatureFragment((FeatureFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A stored wrapper whose activity differs from the new one means a retained fragment moved
        // hosts; checkState then stops the attach.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((FeatureFragmentInjector) generatedComponent()).injectFeatureFragment((FeatureFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once with the wrapper and never refreshed, so it fixes how
            // getContext behaves for the rest of this instance.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Skips the lock once a manager exists; the inner null check covers two threads racing
        // past the outer one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // For example, after detach super.getContext() is null, so the result is null unless
        // hasParentContext is true, in which case the first wrapper is returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
