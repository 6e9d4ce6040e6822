/*
 * Supplies Hilt injection for a PromotionsFragment built on BasePromotionsFragment. The first
 * attach creates a fragment-bound context wrapper and then injects through a component obtained
 * from a lazily created FragmentComponentManager, once per instance. Layout inflation, getContext
 * and the default view model factory are all redirected through Hilt. With no constructors
 * declared, construction uses the base class's no-argument constructor.
 */
package com.velnedex.ballybet.casino.promotions.presentation;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import com.velnedex.ballybet.casino.shared.presentation.fragment.BasePromotionsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.promotions.PromotionsFragmentInjector;

public abstract class Hilt_PromotionsFragment extends BasePromotionsFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first need and kept for this instance; the activity behind it is the one every
     * later attach must match.
     */
    public ContextWrapper componentContext;
    /**
     * False until initializeComponentContext runs; when true, getContext can return the wrapper
     * after the superclass context is gone.
     */
    public boolean baseContextPresent;
    /**
     * Volatile makes the unlocked read in generatedComponent see only a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Prevents double injection when the superclass's onAttach(Context) also calls
     * onAttach(Activity).
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach and passes; otherwise the wrapper must
        // resolve to exactly this activity object.
        boolean check = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        // Raises IllegalStateException on a mismatch, so no injection happens with a different
        // activity.
        Preconditions.checkState(check,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                + "be retained.");
        initializeComponentContext();
            if (!injected) {
              injected = true;
              ((PromotionsFragmentInjector) generatedComponent()).inject((PromotionsFragment) this);
            }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
              injected = true;
              ((PromotionsFragmentInjector) generatedComponent()).inject((PromotionsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper bound to this fragment, so views inflated for the
        // promotions list see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call does any work, and it captures both the wrapper and
        // baseContextPresent at that moment.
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
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every caller, including both onAttach overloads, reaches the same component through this
        // single manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, because baseContextPresent starts false. After attach, the
        // shared wrapper is created if absent and returned.
        if (super.getContext() == null && !baseContextPresent) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
