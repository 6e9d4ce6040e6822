/*
 * Models two menu kinds as a sealed hierarchy: a single-select list and a radio list, each titled
 * by a string resource with its own default. The item classes are plain data holders, not MenuData
 * subtypes, so they only appear inside those lists.
 */
package app.menu

import androidx.annotation.StringRes
import com.velnedex.ballybet.R

sealed class MenuData {
    data class SingleSelectMenuItemData(
        @param:StringRes val title: Int,
        val onClickEvent: String
    )

    data class SingleSelectMenuData(
        @param:StringRes val title: Int = R.string.menu_label_language,
        val singleSelectItemList: List<SingleSelectMenuItemData>
    ) : MenuData()

    data class RadioMenuItemData(
        @param:StringRes val title: Int,
        val optionType: String,
        val isChecked: Boolean,
    )

    data class RadioMenuData(
        @param:StringRes val title: Int = R.string.menu_odds_button_text,
        val radioMenuItemList: List<RadioMenuItemData>
    ) : MenuData()
}
