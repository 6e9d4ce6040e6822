package com.velnedex.ballybet.casino.shared.presentation.popups;

import dagger.hilt.internal.Preconditions;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Dialog base for AgeVerificationFragment holding its component and context wrapper;
 * injection casts this to AgeVerificationFragment, so only that subclass may extend it.
 */
public abstract class Hilt_AgeVerificationFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean baseContextPresent;

    public Hilt_AgeVerificationFragment() {
    }

    public Hilt_AgeVerificationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means first attach; otherwise the wrapper's activity must be the same
        // instance passed in, or the check fails.
        boolean check = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(check,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                + "be retained.");
        initializeComponentContext();
            // Guards against double injection when both attach callbacks fire for the same attach.
            if (!injected) {
              injected = true;
              ((AgeVerificationFragmentInjector) generatedComponent()).injectAgeVerificationFragment((AgeVerificationFragment) this);
            }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
              injected = true;
              ((AgeVerificationFragmentInjector) generatedComponent()).injectAgeVerificationFragment((AgeVerificationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a wrapper tied to this fragment so inflated views can resolve
        // fragment-level bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and records whether the base context was a Hilt
        // context.
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            baseContextPresent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is a standard Java double-check locking pattern
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Second null check inside the lock stops two threads each creating a manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, the wrapper is still returned if the base context had been a Hilt
        // context.
        if (super.getContext() == null && !baseContextPresent) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
