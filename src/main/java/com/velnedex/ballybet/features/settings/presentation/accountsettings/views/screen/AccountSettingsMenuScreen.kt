/*
 * Builds the account settings menu from a state snapshot: an odds-format radio menu that appears
 * only when the state allows it, then a single-select list of action items. Radio selections go
 * straight to the handler's odds-format callback. List clicks arrive as strings and are converted
 * to AccountSettingsEventType values before reaching handleEvent. The outer screen only adds a
 * divider above the options column.
 */
package com.velnedex.ballybet.features.settings.presentation.accountsettings.views.screen

import accountsettings.AccountSettingsEventHandler
import accountsettings.AccountSettingsState.Content as AccountSettingsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velnedex.ballybet.R
import app.menu.MenuData
import com.velnedex.ballybet.features.settings.presentation.accountsettings.outputs.AccountSettingsEventType
import com.velnedex.compose.components.RadioMenu
import com.velnedex.compose.components.SingleSelectMenu

/**
 * Takes the odds-format callback from the same handler that receives list clicks, so both menus
 * report to one handler.
 */
@Composable
fun AccountSettingsMenuScreen(state: AccountSettingsState, eventHandler: AccountSettingsEventHandler) {
    Column {
        Divider()
        AccountSettingsOptions(
            state = state,
            onOddsFormatSelectionChanged = eventHandler::onOddsFormatSelectionChanged,
            eventHandler = eventHandler
        )
    }
}


@Composable
fun AccountSettingsOptions(
    modifier: Modifier = Modifier,
    state: AccountSettingsState, onOddsFormatSelectionChanged: (String) -> Unit,
    eventHandler: AccountSettingsEventHandler
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both items and the current key, state.oddsFormat.key, are handed to RadioMenu. Nothing
        // is drawn here when isOddsFormatVisible is false.
        if (state.isOddsFormatVisible) {
            val items = listOf(
                MenuData.RadioMenuItemData(
                    title = R.string.settingsScreenOddsFormatAmerican,
                    optionType = "american",
                    isChecked = true
                ),
                MenuData.RadioMenuItemData(
                    title = R.string.settingsScreenOddsFormatDecimal,
                    optionType = "decimal",
                    isChecked = false
                )
            )
            RadioMenu(
                radioMenuData = MenuData.RadioMenuData(radioMenuItemList = items),
                selected = state.oddsFormat.key,
                callback = onOddsFormatSelectionChanged,
            )
        }

        // Items are appended in display order: About first, Manage Cookies only when it is
        // visible, and Clear Data last. With cookies hidden, the list holds two entries.
        val items = mutableListOf<MenuData.SingleSelectMenuItemData>()
        items.add(
            MenuData.SingleSelectMenuItemData(
                title = R.string.settingsScreenAboutStringRes,
                onClickEvent = "about"
            )
        )
        if (state.isManageCookiesVisible) {
            items.add(
                MenuData.SingleSelectMenuItemData(
                    title = R.string.settingsScreenManageCookiesStringRes,
                    onClickEvent = "manageCookies"
                )
            )
        }
        items.add(
            MenuData.SingleSelectMenuItemData(
                title = R.string.settingsScreenClearData,
                onClickEvent = "clearData"
            )
        )
        // Each click string is matched against AccountSettingsEventType.value by a linear scan
        // over all entries. A string with no matching value falls back to UNKNOWN rather than
        // throwing, so handleEvent always receives a non-null type.
        SingleSelectMenu(
            singleSelectMenuData = MenuData.SingleSelectMenuData(singleSelectItemList = items.toList()),
            clickEvent = { eventType ->
                eventHandler.handleEvent(
                    AccountSettingsEventType.values().firstOrNull { it.value == eventType }
                        ?: AccountSettingsEventType.UNKNOWN)
            }
        )
    }
}
