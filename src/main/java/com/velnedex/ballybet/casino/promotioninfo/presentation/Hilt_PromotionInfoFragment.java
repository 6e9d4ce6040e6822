/*
 * Wires Hilt injection into a plain Fragment subclass. On attach it creates a context wrapper
 * bound to this fragment, then uses the component from a lazily built FragmentComponentManager to
 * inject PromotionInfoFragment, guarded so injection runs only once per instance. getContext, the
 * layout inflater and the default view model factory are all routed through Hilt instead of the
 * raw host context. The component manager is shared behind a lock, whereas the wrapper and flags
 * are written during attach.
 */
package com.velnedex.ballybet.casino.promotioninfo.presentation;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import promotioninfoinjection.PromotionInfoFragmentInjector;

public abstract class Hilt_PromotionInfoFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Assigned once by initializeComponentContext. Because it is never cleared here, it ties the
     * fragment to the activity of its first attach.
     */
    public ContextWrapper componentContext;
    /**
     * Declared volatile so the unlocked null check in generatedComponent cannot observe a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * The androidx onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
     * and this flag stops the second overload from injecting again.
     */
    public boolean injected = false;
    /**
     * Default false until the wrapper is created; when true, getContext returns the wrapper even
     * after the superclass context goes null.
     */
    public boolean baseContextPresent;

    public Hilt_PromotionInfoFragment() {
    }

    public Hilt_PromotionInfoFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // True on the first attach, when no wrapper exists; after that, the new activity must be
        // the same instance the stored wrapper resolves to.
        boolean check = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        // Throws IllegalStateException if the activities differ, before initialisation and
        // injection.
        Preconditions.checkState(check,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                + "be retained.");
        initializeComponentContext();
            if (!injected) {
              injected = true;
              ((PromotionInfoFragmentInjector) generatedComponent()).inject((PromotionInfoFragment) this);
            }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
              injected = true;
              ((PromotionInfoFragmentInjector) generatedComponent()).inject((PromotionInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives views inflated for this fragment a context wrapper bound to the fragment instead
        // of the superclass inflater's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Skipped once a wrapper exists, so repeated attaches and getContext calls reuse the first
        // wrapper and flag value.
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
                    // Second null check inside the lock, so two threads racing through the first
                    // check still create only one manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives this fragment and the superclass default factory, and
        // the result replaces the default.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Worked case: with no host, super.getContext() is null and baseContextPresent is false,
        // so null comes back. With a host, the wrapper is created if needed and returned.
        if (super.getContext() == null && !baseContextPresent) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
