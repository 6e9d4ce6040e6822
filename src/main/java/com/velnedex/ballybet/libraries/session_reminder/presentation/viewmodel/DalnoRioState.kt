package com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel

import dalnorio.DalnoRioViewData

/**
 * Each subclass is one reminder display mode; Default and RealityCheck carry the same fields, and
 * currentTime may be null in both.
 */
sealed class DalnoRioState {
    data class Default(val formattedElapsedTime: String, val currentTime: String?): DalnoRioState()
    data class OneHourDalnoRio(val elapsedTimeInMinutes: Int): DalnoRioState()
    data class RealityCheck(val formattedElapsedTime: String, val currentTime: String?): DalnoRioState()
    data class EscalatingWarnings(val data: DalnoRioViewData, val formattedElapsedTime: String): DalnoRioState()
}
