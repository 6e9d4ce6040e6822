package com.velnedex.ballybet.sports.presentation.view;

import Hg.M_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cj.f_2;
import cj.i_2;

import sportsinjector.SportsFragmentInjector;

import fj.b_2;

/**
 * Base for the sports screen; unlike the others, onAttach(Context) is not final, so a subclass may
 * extend it.
 */
public abstract class Hilt_SportsFragment extends Fragment implements b_2 {
    public i_2.a_2 componentContext;
    public boolean hiltContextAvailable;
    public volatile f_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_SportsFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_SportsFragment(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        i_2.a_2 fragmentContextWrapper = this.componentContext;
        // Rejects re-attachment to a different activity than the one the wrapper was built around.
        M_2.b(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SportsFragmentInjector) i()).inject((SportsFragment) this);
    }

    /**
     * Overrides must call this implementation, or the component context and injection are skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Injection happens at most once even if both attach paths run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SportsFragmentInjector) i()).inject((SportsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater;
        onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new i_2.a_2(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Wrapper created lazily on first attach and kept afterwards.
            this.componentContext = new i_2.a_2(super.getContext(), this);
            this.hiltContextAvailable = Yi.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object i() {
        // Single component manager per fragment, guarded by the lock and volatile read.
        if (this.componentManager == null) {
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
        // Before attach this yields null, like a plain fragment, unless the flag permits a
        // wrapper.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
