package com.velnedex.ballybet.features.devconfig.main.common

import androidx.annotation.StringRes
import com.velnedex.ballybet.R

/**
 * The dev config menu of RC builds: the environment, feature switches and navigation entries, without
 * the debug tools (crash, scheduling, storage, XMPP and web socket screens) of DevMenuConstants.
 */
enum class DevRcMenuConstants(@StringRes val titleRes: Int, val subtitle: String) {
    ENVIRONMENT(R.string.dev_menu_environment, "environment_debug_screen"),
    FEATURES(R.string.dev_menu_features, "_features_screen"),
    MICRO_APPS(R.string.dev_menu_micro_apps, "micro_app_debug_screen"),
    ONBOARDING(R.string.dev_menu_onboarding, "_onboarding_screen"),
    STATE_SELECTION(R.string.dev_menu_state_selection, "_state_selection_screen"),
    LOGIN(R.string.dev_menu_login, "login"),
    LOGOUT(R.string.dev_menu_logout, "logout/true")
}
