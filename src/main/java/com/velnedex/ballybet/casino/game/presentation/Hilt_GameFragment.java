/*
 * Base class for GameFragment that connects it to Hilt. Attaching builds a fragment-scoped context
 * wrapper once, then asks a FragmentComponentManager, created on first use, for the component,
 * which injects GameFragment's members. getContext returns the wrapper, inflaters are cloned with
 * one, and view models get a factory from Hilt. The injected flag lets injection run once per
 * instance, even though both onAttach overloads reach it.
 */
package com.velnedex.ballybet.casino.game.presentation;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import gameinjectors.GameFragmentInjector;

public abstract class Hilt_GameFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean contextAvailable;
    public boolean injected = false;

    public Hilt_GameFragment() {
    }

    /**
     * Fragment inflates the given layout id as this fragment's view.
     */
    public Hilt_GameFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        // Records that the superclass callback ran.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A fragment that is attached again to a different activity would keep a wrapper around
        // the old one, so this check rejects that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Members are injected only on the first attach; a later attach of the same instance skips
        // this step.
        if (!this.injected) {
            this.injected = true;
            ((GameFragmentInjector) generatedComponent()).injectGameFragment((GameFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((GameFragmentInjector) generatedComponent()).injectGameFragment((GameFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone hands views a context that reaches the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        // The null check makes this run once; contextAvailable is set from the same base context
        // and keeps that value.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the second check stops two threads
        // from creating two managers.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is given to Hilt, which wraps it for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without a base context, and with contextAvailable false, this returns null rather than
        // wrapping null.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        inject();
        return this.componentManager;
    }
}
