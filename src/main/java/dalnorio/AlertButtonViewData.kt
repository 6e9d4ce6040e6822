/*
 * Holds one alert button's action, label and countdown number for display.
 */
package dalnorio

import com.velnedex.ballybet.libraries.session_reminder.presentation.model.DalnoRioAction

data class AlertButtonViewData(
    val action: DalnoRioAction,
    val title: String,
    val countdown: Int,
)
