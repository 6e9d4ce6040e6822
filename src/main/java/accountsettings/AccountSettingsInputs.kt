package accountsettings

import com.velnedex.ballybet.features.settings.presentation.accountsettings.outputs.AccountSettingsEventType

/** What the account settings screen sends its view model: a menu event, or a newly chosen odds format. */
interface AccountSettingsInputs {
    fun handleEvent(type: AccountSettingsEventType)

    fun onOddsFormatSelectionChanged(str: String)
}

/** The account settings screen's name for its inputs. */
typealias AccountSettingsEventHandler = AccountSettingsInputs
