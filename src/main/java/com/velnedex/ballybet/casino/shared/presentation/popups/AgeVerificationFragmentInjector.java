package com.velnedex.ballybet.casino.shared.presentation.popups;

/**
 * Injects the age verification popup; called once per fragment, from its base.
 */
public interface AgeVerificationFragmentInjector {
    void injectAgeVerificationFragment(AgeVerificationFragment fragment);
}
