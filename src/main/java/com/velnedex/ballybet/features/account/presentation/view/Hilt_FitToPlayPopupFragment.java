package com.velnedex.ballybet.features.account.presentation.view;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.login.smartlock.FitToPlayPopupFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the fit-to-play dialog: lazily builds its component, wraps the host context, and runs
 * the injection step once.
 */
public abstract class Hilt_FitToPlayPopupFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final void D(Context context) {
        super.D(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The component is fetched and cast, but no members are injected; getClass only
            // dereferences the injector, so a null fails fast here.
            FitToPlayPopupFragmentInjector injector = (FitToPlayPopupFragmentInjector) generatedComponent();
            FitToPlayPopupFragment fragment = (FitToPlayPopupFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void C(Activity activity) {
        boolean sameActivity = true;
        // Marks the superclass attach step as done, as the framework attach contract expects.
        this.c0 = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity; with no wrapper yet,
        // any activity passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // Both attach overloads may run; the injected flag stops this block from repeating.
            FitToPlayPopupFragmentInjector injector = (FitToPlayPopupFragmentInjector) generatedComponent();
            FitToPlayPopupFragment fragment = (FitToPlayPopupFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // The cloned inflater carries a fragment-bound wrapper, so views inflated here resolve
        // against this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override // owners.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // Lazy, thread-safe creation: the volatile check skips the lock once the manager exists.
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

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.n(), this);
            // Records whether the original context had a parent, which lets n() return the wrapper
            // even after super.n() is null.
            this.hasParentContext = FragmentGetContextFix.hasParentContext(super.n());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context n() {
        // Null only when there is no host context and none was seen at wrapping time.
        if (super.n() == null && !this.hasParentContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
