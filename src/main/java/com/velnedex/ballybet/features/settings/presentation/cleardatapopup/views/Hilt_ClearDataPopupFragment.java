package com.velnedex.ballybet.features.settings.presentation.cleardatapopup.views;

import Hg.M_2;

import cleardatapopupinjector.ClearDataPopupFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import cj.f_2;
import cj.i_2;

import fj.b_2;

/**
 * Dialog base for the clear-data popup; keeps the same attach and context handling, though nothing
 * is injected.
 */
public abstract class Hilt_ClearDataPopupFragment extends DialogFragment implements b_2 {
    public i_2.a_2 componentContext;
    public boolean hiltContextAvailable;
    public volatile f_2 componentManager;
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
        mCalled = true;
        i_2.a_2 fragmentContextWrapper = this.componentContext;
        // A second attach must come from the same activity as the existing wrapper; otherwise the
        // retained-fragment check fails.
        M_2.b(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Guards the one-time injection step when both onAttach overloads are invoked.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has no members to inject into this fragment.
        ClearDataPopupFragmentInjector injector = (ClearDataPopupFragmentInjector) i();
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
        ClearDataPopupFragmentInjector injector = (ClearDataPopupFragmentInjector) i();
        ClearDataPopupFragment fragment = (ClearDataPopupFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapped around this fragment rather than the plain
        // activity context.
        return onGetLayoutInflater.cloneInContext(new i_2.a_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object i() {
        if (this.componentManager == null) {
            // Double-checked locking; the volatile field makes the published manager visible to
            // other threads.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Runs once; later calls keep the existing wrapper.
            this.componentContext = new i_2.a_2(super.getContext(), this);
            this.hiltContextAvailable = Yi.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context and without the flag, callers get null rather than a wrapper
        // around null.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
