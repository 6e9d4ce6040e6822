/*
 * Attaches a plain Fragment to Hilt: the first attach wraps the host context in componentContext,
 * and generatedComponent lazily builds one FragmentComponentManager guarded by componentLock. The
 * attach paths fetch EnvironmentDebugFragmentInjector from that component but call no inject
 * method on it, so this class only builds the component and checks types. The wrapper also backs
 * getContext, and inflation and the ViewModel factory use Hilt's fragment helpers.
 */
package com.velnedex.ballybet.features.devconfig.environment;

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

import environmentinjection.EnvironmentDebugFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EnvironmentDebugFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    public boolean injected = false;

    public Hilt_EnvironmentDebugFragment() {}

    /**
     * Forwards the layout id to Fragment, which inflates it as the content view.
     */
    public Hilt_EnvironmentDebugFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The casts fail with ClassCastException if the component or this has another type,
            // and getClass() fails on a null component; injected is still set, so this runs once.
            EnvironmentDebugFragmentInjector injector = (EnvironmentDebugFragmentInjector) generatedComponent();
            EnvironmentDebugFragment fragment = (EnvironmentDebugFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Only a later attach to a different activity makes sameActivity false; the first attach
        // has no wrapper and passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            EnvironmentDebugFragmentInjector injector = (EnvironmentDebugFragmentInjector) generatedComponent();
            EnvironmentDebugFragment fragment = (EnvironmentDebugFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater from super with a fresh wrapper rather than reusing
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            // Calls super.getContext(); this class's own getContext calls ensureContext, so using
            // it here would recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // owners.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // Lazy init with a second check under componentLock; the volatile field makes the
        // assignment visible to threads that skip the lock.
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
        // When hasParentContext is true, the stored wrapper keeps being returned after
        // super.getContext() goes null.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
