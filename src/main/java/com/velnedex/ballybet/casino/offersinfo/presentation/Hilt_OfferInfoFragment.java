/*
 * Adds Hilt injection to a BottomSheetDialogFragment subclass. On attach it wraps the host context
 * in a fragment-bound ContextWrapper. It then obtains the component from a
 * FragmentComponentManager, created lazily under a lock, and injects OfferInfoFragment through
 * OfferInfoFragmentInjector, once per instance. Inflation, getContext and the default view model
 * factory are all routed through Hilt so the bottom sheet's views and view models see the
 * component-aware context. Attach has to occur before getContext yields the wrapper.
 */
package com.velnedex.ballybet.casino.offersinfo.presentation;

import dagger.hilt.internal.Preconditions;

import app.offers2.OfferInfoFragmentInjector;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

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

public abstract class Hilt_OfferInfoFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily and kept for the fragment's lifetime in this class; the activity it resolves
     * to is what later attaches are checked against.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile because generatedComponent reads it outside the synchronized block on every call
     * after the first.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to one call when onAttach(Context) reaches onAttach(Activity) through the
     * androidx superclass and both overloads try to inject.
     */
    public boolean injected = false;
    /**
     * Remains false until the wrapper is built; a true value lets getContext return the wrapper
     * even when the superclass context is null.
     */
    public boolean baseContextPresent;

    public Hilt_OfferInfoFragment() {
    }

    public Hilt_OfferInfoFragment(int contentLayoutId) {
        // Passes the layout id to the superclass; injection is unaffected by which constructor is
        // used.
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Allows the first attach unconditionally, and on any later attach requires reference
        // equality between the new activity and the wrapper's activity.
        boolean check = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        // Fails fast with IllegalStateException, so injection never runs against a different
        // activity.
        Preconditions.checkState(check,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                + "be retained.");
        initializeComponentContext();
            if (!injected) {
              injected = true;
              ((OfferInfoFragmentInjector) generatedComponent()).inject((OfferInfoFragment) this);
            }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
              injected = true;
              ((OfferInfoFragmentInjector) generatedComponent()).inject((OfferInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the inflater whose context is a wrapper for this fragment, so bottom
        // sheet content is inflated against that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Guard so the wrapper and baseContextPresent are computed only on the first call, whether
        // attach or getContext triggers it.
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
                    // Built inside the lock after a second null check, so concurrent first calls
                    // share one manager and therefore one component.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory androidx would otherwise supply, passing it to Hilt along with this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach both conditions hold and null is returned. Once attached, the wrapper is
        // returned, and after detach it is still returned only if baseContextPresent was set to
        // true.
        if (super.getContext() == null && !baseContextPresent) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
