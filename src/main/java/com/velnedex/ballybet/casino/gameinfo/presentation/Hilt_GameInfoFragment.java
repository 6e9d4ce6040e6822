/*
 * Base class for GameInfoFragment that connects it to Hilt. The first attach wraps the base
 * context in a fragment-scoped wrapper, reads the component from a FragmentComponentManager that
 * is created on demand, and has it inject GameInfoFragment. getContext then returns that wrapper,
 * inflaters are cloned with one, and getDefaultViewModelProviderFactory hands out a factory from
 * Hilt. The componentManager and injected fields tie these steps together, so each happens once
 * per instance.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation;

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

import gameinfoinjectors.GameInfoFragmentInjector;

public abstract class Hilt_GameInfoFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean contextAvailable;
    public boolean injected = false;

    public Hilt_GameInfoFragment() {
    }

    /**
     * Passes the layout id to Fragment, which inflates that layout as the view.
     */
    public Hilt_GameInfoFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        // Records that the superclass callback ran.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // The stored wrapper must belong to the activity now attaching; a different activity makes
        // checkState fail instead of reusing a wrapper around the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // AndroidX routes onAttach(Context) through this overload when an activity is present, so
        // this flag stops the Context overload from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((GameInfoFragmentInjector) generatedComponent()).injectGameInfoFragment((GameInfoFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((GameInfoFragmentInjector) generatedComponent()).injectGameInfoFragment((GameInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone see the fragment's wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextAvailable is fixed here from the base context at first call and later read by
            // getContext.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking together with the volatile field means only one manager is
        // created, even under concurrent calls.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the base context gone and contextAvailable false, this returns null; if
        // contextAvailable is true, the stored wrapper is returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        inject();
        return this.componentManager;
    }
}
