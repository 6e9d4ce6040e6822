package accountsettings

import com.velnedex.ballybet.features.settings.data.constants.OddsFormat

/** The account settings screen: not yet read, or its menu's content. */
sealed class AccountSettingsState {
    data object Initial : AccountSettingsState()

    /** The chosen odds format, whether the odds format choice is shown, whether "manage cookies" is shown. */
    data class Content(
        val oddsFormat: OddsFormat,
        val isOddsFormatVisible: Boolean,
        val isManageCookiesVisible: Boolean,
    ) : AccountSettingsState()
}
