package com.velnedex.ballybet.features.settings.presentation.accountsettings.views;

import Hg.M_2;

import Yi.a_2;

import accountsettingsinjector.AccountSettingsFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cj.f_2;
import cj.i_2;

import fj.b_2;

/**
 * Base for the account settings screen; wires the component context and injects members before
 * subclass code uses them.
 */
public abstract class Hilt_AccountSettingsFragment extends Fragment implements b_2 {
    public i_2.a_2 componentContext;
    public boolean hiltContextAvailable;
    public volatile f_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_AccountSettingsFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_AccountSettingsFragment(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        i_2.a_2 fragmentContextWrapper = this.componentContext;
        // Checks that a repeat attach comes from the same activity the wrapper was built around; a
        // retained fragment on a new activity fails.
        M_2.b(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Either onAttach overload may arrive first; the flag guarantees inject runs only once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AccountSettingsFragmentInjector) i()).inject((AccountSettingsFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AccountSettingsFragmentInjector) i()).inject((AccountSettingsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper lets inflated views resolve dependencies through
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(new i_2.a_2(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only built when absent, so the wrapper stays tied to the first base context seen.
            this.componentContext = new i_2.a_2(super.getContext(), this);
            this.hiltContextAvailable = a_2.a(super.getContext());
        }
    }

    @Override
    public final Object i() {
        if (this.componentManager == null) {
            // Lock plus volatile recheck ensure a single component manager instance across
            // threads.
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

    @Override
    public final Context getContext() {
        // Returns null while detached, matching the superclass, unless the flag set at wrapper
        // creation allows a context anyway.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
