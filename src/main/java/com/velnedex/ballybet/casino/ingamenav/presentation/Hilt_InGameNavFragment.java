/*
 * Base class for InGameNavFragment, a dialog fragment, that connects it to Hilt. Attaching creates
 * a fragment-scoped context wrapper once, gets the component from a FragmentComponentManager built
 * on first need, and injects InGameNavFragment through it. That wrapper is returned by getContext
 * and passed to cloned layout inflaters, and view models are built through a factory from Hilt.
 * The injected flag keeps injection to a single pass per instance.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation;

import dagger.hilt.internal.Preconditions;

import ingamenavinjectors.InGameNavFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_InGameNavFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean contextAvailable;
    public boolean injected = false;

    public Hilt_InGameNavFragment() {
    }

    /**
     * DialogFragment inflates the given layout id as its content view.
     */
    public Hilt_InGameNavFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        // Records that the superclass callback ran.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A previous attach left a wrapper; checkState requires that it wraps the same activity,
        // so an instance that outlives its activity cannot be attached again elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            // Set before injecting, so the Context overload, which runs after this one, skips
            // injection.
            this.injected = true;
            ((InGameNavFragmentInjector) generatedComponent()).injectInGameNavFragment((InGameNavFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((InGameNavFragmentInjector) generatedComponent()).injectInGameNavFragment((InGameNavFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone reaches the fragment component through the wrapper, so views it inflates can
        // use it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        if (this.componentManager == null) {
            // Created only when no wrapper exists, so a repeat call leaves the first wrapper in
            // place.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids taking the lock once the manager exists; the inner one covers two
        // threads racing past the outer check.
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
        // Returns null when there is no base context and contextAvailable is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        inject();
        return this.componentManager;
    }
}
