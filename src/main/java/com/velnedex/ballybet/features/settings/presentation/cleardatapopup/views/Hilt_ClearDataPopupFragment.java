/*
 * Ties a DialogFragment into Dagger Hilt. On first attach it caches a ContextWrapper, builds the
 * fragment component, and casts both the component and this object to their expected types, but it
 * injects nothing into the fragment. getContext and the cloned layout inflater expose the wrapper,
 * so the dialog's views use the component-aware context. The view-model factory is wrapped so Hilt
 * can supply view models.
 */
package com.velnedex.ballybet.features.settings.presentation.cleardatapopup.views;

import dagger.hilt.internal.Preconditions;

import cleardata.ClearDataPopupFragmentInjector;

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

public abstract class Hilt_ClearDataPopupFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean hiltContextAvailable;
    /**
     * Volatile so that a manager created inside the lock in generatedComponent is seen fully built
     * by threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_ClearDataPopupFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_ClearDataPopupFragment(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws if a cached wrapper belongs to a different activity than the one now attaching.
        // The first attach has no wrapper and always passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        // Set even though nothing is injected, so later attaches return early and skip the casts
        // below.
        this.injected = true;
        // The component has no members to inject into this fragment.
        ClearDataPopupFragmentInjector injector = (ClearDataPopupFragmentInjector) generatedComponent();
        // Both casts throw ClassCastException if the component or the concrete fragment has
        // another type. The generatedComponent call also creates the component on first attach.
        ClearDataPopupFragment fragment = (ClearDataPopupFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has no members to inject into this fragment.
        ClearDataPopupFragmentInjector injector = (ClearDataPopupFragmentInjector) generatedComponent();
        ClearDataPopupFragment fragment = (ClearDataPopupFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this dialog fragment get the wrapper as their context, which carries
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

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

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from super.getContext() because getContext here returns the wrapper and would
            // call back into this method.
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null. A false flag makes this return null; a true
        // flag keeps returning the cached wrapper.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
