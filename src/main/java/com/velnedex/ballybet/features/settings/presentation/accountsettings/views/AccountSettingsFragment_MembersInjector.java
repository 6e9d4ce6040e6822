package com.velnedex.ballybet.features.settings.presentation.accountsettings.views;

import androidx.navigation.NavController;

import navigation.FeatureNavigator;
import utils.IntentUtils;

/**
 * Sets the injected fields of AccountSettingsFragment (what Dagger's members injector does).
 */
public final class AccountSettingsFragment_MembersInjector {
    private AccountSettingsFragment_MembersInjector() {
    }

    public static void injectFeatureNavigator(AccountSettingsFragment instance, FeatureNavigator value) {
        instance.featureNavigator = value;
    }

    public static void injectIntentUtils(AccountSettingsFragment instance, IntentUtils value) {
        instance.intentUtils = value;
    }

    public static void injectNavController(AccountSettingsFragment instance, NavController value) {
        instance.navController = value;
    }
}
