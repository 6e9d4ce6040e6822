package com.velnedex.ballybet.ui.features.launcher.retrypopup;

/**
 * Injects the launcher's retry popup; called once per fragment, from its base.
 */
public interface RetryPopUpFragmentInjector {
    void injectRetryPopUpFragment(RetryPopUpFragment fragment);
}
