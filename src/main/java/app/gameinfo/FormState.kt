/*
 * Immutable UI settings: expansion flag, active tab and logo-visibility flag.
 */
package app.gameinfo

import com.velnedex.ballybet.casino.gameinfo.presentation.output.ActiveTab

data class FormState(
    val isExpanded: Boolean,
    val activeTab: ActiveTab,
    val shouldShowRGLogo: Boolean,
)
