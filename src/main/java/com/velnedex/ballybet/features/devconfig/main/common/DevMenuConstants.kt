package com.velnedex.ballybet.features.devconfig.main.common

import androidx.annotation.StringRes
import com.velnedex.ballybet.R

/**
 * The dev config menu of non-RC builds, in display order: each entry's title and the subtitle that
 * DevConfigFragment dispatches on (a debug screen, a feature route, logout).
 */
enum class DevMenuConstants(@StringRes val titleRes: Int, val subtitle: String) {
    DEBUG(R.string.dev_menu_debug, "_debug_screen"),
    ENVIRONMENT(R.string.dev_menu_environment, "environment_debug_screen"),
    FEATURES(R.string.dev_menu_features, "_features_screen"),
    XMPP(R.string.dev_menu_xmpp, "xmpp_debug_screen"),
    WEB_SOCKET(R.string.dev_menu_web_socket, "web_socket_debug_screen"),
    MICRO_APPS(R.string.dev_menu_micro_apps, "micro_app_debug_screen"),
    ONBOARDING(R.string.dev_menu_onboarding, "_onboarding_screen"),
    STATE_SELECTION(R.string.dev_menu_state_selection, "_state_selection_screen"),
    CASINO(R.string.dev_menu_casino, "_casino_screen"),
    LOGIN(R.string.dev_menu_login, "login"),
    LOGOUT(R.string.dev_menu_logout, "logout/true")
}
