package com.velnedex.ballybet.core.ui.xmpp;

import preconditions.Checks;

import xmppinjection.XmppMessagePopupFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import factories.DefaultViewModelFactories;

import managers.FragmentComponentManager;
import managers.ViewComponentManager;

import com.velnedex.ballybet.core.ui.base.BaseDialogFragment;

import owners.GeneratedComponentOwner;

import contextchecks.HiltContextChecks;

/**
 * Base for the dialog fragment: owns a lazily built component, a context wrapper around the host
 * context, and a once-only injection flag.
 */
public abstract class Hilt_XmppMessagePopupFragment extends BaseDialogFragment implements GeneratedComponentOwner {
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
            ((XmppMessagePopupFragmentInjector) generatedComponent()).inject((XmppMessagePopupFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void C(Activity activity) {
        boolean sameActivity = true;
        this.c0 = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        // Aborts when a wrapper already exists for another activity, since the cached wrapper and
        // component would still point at the first one.
        Checks.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Both attach paths can run for one attach; the flag keeps injection to a single call.
        if (!this.injected) {
            this.injected = true;
            ((XmppMessagePopupFragmentInjector) generatedComponent()).inject((XmppMessagePopupFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Inflated views get a wrapper tied to this fragment, so views created from it can reach
        // the fragment's component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override // owners.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from each creating one.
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
            // Built once, from the host context at first use; later calls keep this wrapper even
            // if the host context changes.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.n(), this);
            this.hasParentContext = HiltContextChecks.hasParentContext(super.n());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context n() {
        // Returns null before attach, unless the context seen at wrapping time had a parent
        // context.
        if (super.n() == null && !this.hasParentContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
