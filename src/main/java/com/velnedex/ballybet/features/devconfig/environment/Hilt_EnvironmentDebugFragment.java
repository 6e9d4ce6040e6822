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
import dagger.hilt.android.internal.managers.ViewComponentManager;

import environmentinjection.EnvironmentDebugFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the environment debug screen: keeps a lazily built component, a context wrapper, and a
 * once-only injection step.
 */
public abstract class Hilt_EnvironmentDebugFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    public boolean injected = false;

    public Hilt_EnvironmentDebugFragment() {}

    /**
     * Passes the layout id to the Fragment constructor that inflates that layout.
     */
    public Hilt_EnvironmentDebugFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The component is looked up and cast, but no inject call follows; getClass only
            // forces a null check on the injector.
            EnvironmentDebugFragmentInjector injector = (EnvironmentDebugFragmentInjector) generatedComponent();
            EnvironmentDebugFragment fragment = (EnvironmentDebugFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void C(Activity activity) {
        boolean sameActivity = true;
        // Sets the superclass attach flag, standing in for the super.onAttach call.
        this.c0 = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Reattaching to another activity would keep a stale wrapper, so the check below throws.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Guards the lookup so it runs once per instance, whichever attach overload comes first.
        if (!this.injected) {
            this.injected = true;
            EnvironmentDebugFragmentInjector injector = (EnvironmentDebugFragmentInjector) generatedComponent();
            EnvironmentDebugFragment fragment = (EnvironmentDebugFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Wraps the inflater's context so views inflated here are scoped to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            // Created on first need only; hasParentContext is computed from the same host context.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.n(), this);
            this.hasParentContext = FragmentGetContextFix.hasParentContext(super.n());
        }
    }

    @Override // owners.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // The first unlocked check avoids locking on every call; the second, under the lock, stops
        // two managers being made.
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
    public final ViewModelProvider.Factory k() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.k());
    }

    @Override
    public final Context n() {
        // Before attach, or after detach when no parent context was recorded, this returns null
        // like a plain fragment.
        if (super.n() == null && !this.hasParentContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
