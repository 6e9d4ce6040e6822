package com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel

import dalnorio.DalnoRioViewData

/**
 * Each subclass is one reminder display mode; DefaultReminder and RealityCheckReminder carry the same fields, and
 * currentTime may be null in both.
 */
sealed class DalnoRioState {
    data class DefaultReminder(val formattedElapsedTime: String, val currentTime: String?): DalnoRioState()
    data class OneHourReminder(val elapsedTimeInMinutes: Int): DalnoRioState()
    data class RealityCheckReminder(val formattedElapsedTime: String, val currentTime: String?): DalnoRioState()
    data class EscalatingWarnings(val data: DalnoRioViewData, val formattedElapsedTime: String): DalnoRioState()
}
