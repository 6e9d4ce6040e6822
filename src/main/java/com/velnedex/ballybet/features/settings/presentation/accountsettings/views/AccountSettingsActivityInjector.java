package com.velnedex.ballybet.features.settings.presentation.accountsettings.views;

/**
 * Injects the account settings screen: the fields of core BaseActivity (feature navigator, event handler, timeout
 * flag, logged-in status, SDK).
 */
public interface AccountSettingsActivityInjector {
    void injectAccountSettingsActivity(AccountSettingsActivity activity);
}
