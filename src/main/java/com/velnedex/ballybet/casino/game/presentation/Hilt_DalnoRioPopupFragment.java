/*
 * Base class for the popup dialog fragment that connects it to Hilt. On attach it builds a
 * fragment-scoped context wrapper once and reads the fragment component through a
 * FragmentComponentManager that is created on first use. getContext returns that wrapper, and
 * layout inflaters are cloned with a wrapper of the same kind, so views and callers reach the
 * fragment component. The injected flag keeps the two onAttach overloads to one injection pass.
 */
package com.velnedex.ballybet.casino.game.presentation;

import dagger.hilt.internal.Preconditions;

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

import gameinjectors.DalnoRioPopupFragmentInjector;

public abstract class Hilt_DalnoRioPopupFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Filled by inject on its first call and kept from then on; a non-null value means an earlier
     * attach already happened.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread published under the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean contextAvailable;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Records that the superclass callback ran.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A second attach must reach the same activity the wrapper was built from; otherwise
        // checkState fails, because the stored wrapper still points at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // AndroidX's onAttach(Context) calls this overload when the host has an activity, so the
        // flag turns the later check in the Context overload into a no-op.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            DalnoRioPopupFragmentInjector injector = (DalnoRioPopupFragmentInjector) generatedComponent();
            DalnoRioPopupFragment fragment = (DalnoRioPopupFragment) this;
            // getClass on the cast component throws if the component is null, so a missing
            // component fails during attach.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            DalnoRioPopupFragmentInjector injector = (DalnoRioPopupFragmentInjector) generatedComponent();
            DalnoRioPopupFragment fragment = (DalnoRioPopupFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper tied to this fragment, so views inflated through it resolve
        // the fragment component from their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each creating one.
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
        // The superclass factory is handed to Hilt, which wraps it for this fragment's view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.componentManager == null) {
            // Runs once per instance; contextAvailable is read from the base context at this
            // moment and is not refreshed later.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context (before attach, or after detach) and contextAvailable false, null
        // is returned and no wrapper is built around a null context.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        inject();
        // When contextAvailable is true, the stored wrapper is returned even after the base
        // context is gone.
        return this.componentManager;
    }
}
