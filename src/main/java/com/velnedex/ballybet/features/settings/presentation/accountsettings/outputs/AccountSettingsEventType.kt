package com.velnedex.ballybet.features.settings.presentation.accountsettings.outputs

/**
 * The account settings menu's events; [value] is the menu item's value that sends each (about, manage cookies,
 * clear data), UNKNOWN any other.
 */
enum class AccountSettingsEventType(val value: String) {
    OPEN_ACCOUNT_DETAILS("about"),
    BACK("clearData"),
    OPEN_SETTINGS("manageCookies"),
    UNKNOWN(""),
}
