/*
 * Base class that connects a fragment to Hilt injection. On attach it wraps the host context once,
 * lazily creates a FragmentComponentManager, and injects DevConfigFragment through the generated
 * injector at most once. getContext returns the same wrapper, and the layout inflater is cloned
 * with a wrapped context, so views and view models resolve against this fragment's component.
 * initializeContext has to run after attach, because it reads the raw host context from
 * super.getContext().
 */
package com.velnedex.ballybet.features.devconfig.main;

import dagger.hilt.internal.Preconditions;

import devconfiginjector.DevConfigFragmentGeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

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

public abstract class Hilt_DevConfigFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent only sees a fully constructed
     * manager, whichever thread reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read from the Hilt flag when the wrapper is created; when true, getContext keeps returning
     * the wrapper after the fragment has lost its host.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_DevConfigFragment() {
    }

    public Hilt_DevConfigFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The flag is set before injecting because androidx's onAttach(Context) may call the
        // Activity overload from super, and that path must not inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((DevConfigFragmentGeneratedInjector) generatedComponent()).injectDevConfigFragment((DevConfigFragment) this);
        }
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context that leads back to its component, not just
        // to the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null here, as a plain Fragment would, unless the fix flag is
        // disabled, in which case the earlier wrapper is still handed out.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails when the fragment already holds a wrapper for a different activity, so a retained
        // fragment re-attached elsewhere is rejected instead of keeping its old context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((DevConfigFragmentGeneratedInjector) generatedComponent()).injectDevConfigFragment((DevConfigFragment) this);
        }
    }
}
