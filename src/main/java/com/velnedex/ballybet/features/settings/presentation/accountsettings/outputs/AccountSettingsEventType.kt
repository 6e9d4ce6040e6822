package com.velnedex.ballybet.features.settings.presentation.accountsettings.outputs

/** The account settings menu's events. */
enum class AccountSettingsEventType {
    OPEN_ACCOUNT_DETAILS,
    BACK,
    OPEN_SETTINGS,
}
