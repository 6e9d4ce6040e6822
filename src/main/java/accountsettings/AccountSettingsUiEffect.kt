package accountsettings

/** One-off navigation of the account settings screen. */
sealed class AccountSettingsUiEffect {
    data object OpenAccountDetails : AccountSettingsUiEffect()

    data object NavigateBack : AccountSettingsUiEffect()

    data object OpenSettings : AccountSettingsUiEffect()
}
