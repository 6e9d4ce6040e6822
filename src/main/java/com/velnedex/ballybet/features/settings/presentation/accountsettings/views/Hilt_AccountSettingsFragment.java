/*
 * Attaches a fragment to Dagger Hilt and injects the AccountSettingsFragment subclass the first
 * time it is attached. ensureComponentContext builds one ContextWrapper from the host context and
 * caches it. getContext hands that wrapper out, and onGetLayoutInflater clones the inflater around
 * a wrapper, so code and views use the component's context. generatedComponent creates the
 * component manager on first use, and getDefaultViewModelProviderFactory lets Hilt supply view
 * models before falling back to the default factory.
 */
package com.velnedex.ballybet.features.settings.presentation.accountsettings.views;

import dagger.hilt.internal.Preconditions;

import accountsettingsinjector.AccountSettingsFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AccountSettingsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is made. If true, getContext keeps
     * returning the wrapper even once the fragment has no host context.
     */
    public boolean hiltContextAvailable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set before inject runs, so a second attach through either overload does not inject again.
     */
    public boolean injected;

    public Hilt_AccountSettingsFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_AccountSettingsFragment(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A retained fragment re-attached to another activity would keep a wrapper around the old
        // one, so checkState throws IllegalStateException in that case.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AccountSettingsFragmentInjector) generatedComponent()).inject((AccountSettingsFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AccountSettingsFragmentInjector) generatedComponent()).inject((AccountSettingsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper means layouts inflated here resolve against the fragment's
        // component context rather than the plain inflater's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips synchronization once the manager exists. The locked check stops
        // two racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
