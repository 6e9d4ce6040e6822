/*
 * Injects a LobbyFragment subclass through Hilt. The first attach builds a context wrapper bound
 * to this fragment. A lazily created FragmentComponentManager then supplies the component whose
 * inject call fills the fragment's members, at most once per instance. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all go through Hilt's wrapper or
 * factory, so callers see a component-aware context instead of the plain host context. Attach has
 * to happen before getContext can return anything but null.
 */
package com.velnedex.ballybet.casino.lobby.presentation;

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

import lobbyinjection.LobbyFragmentInjector;

public abstract class Hilt_LobbyFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initializeComponentContext and never cleared in this class, so the first
     * attach fixes which activity the fragment is bound to.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that a thread which reads a non-null manager outside the lock also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads inject, and androidx's onAttach(Context) calls onAttach(Activity)
     * when the host has an activity, so this flag keeps the members from being injected twice.
     */
    public boolean injected = false;
    public boolean baseContextPresent;

    public Hilt_LobbyFragment() {
    }

    public Hilt_LobbyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The first attach passes because no wrapper exists yet; a later attach passes only if its
        // activity is the same object the existing wrapper resolves to.
        boolean check = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        // Throws IllegalStateException on failure, before any wrapper or injection work happens.
        Preconditions.checkState(check,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                + "be retained.");
        initializeComponentContext();
            if (!injected) {
              injected = true;
              ((LobbyFragmentInjector) generatedComponent()).inject((LobbyFragment) this);
            }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
              injected = true;
              ((LobbyFragmentInjector) generatedComponent()).inject((LobbyFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The copy inflates views with a wrapper bound to this fragment rather than the plain
        // context the superclass inflater holds.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // The body runs only while no wrapper exists, so the wrapper and baseContextPresent are
        // computed together, once per instance, whichever of attach or getContext gets here first.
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
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and baseContextPresent is still false, so null
        // is returned and no wrapper is built. After detach with baseContextPresent true, the
        // stored wrapper is returned instead.
        if (super.getContext() == null && !baseContextPresent) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
