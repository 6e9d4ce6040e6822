package com.velnedex.ballybet.ui.common

/**
 * Preferences the vertical screens keep between sessions.
 */
interface SharedPreferencesRepository {
    /** Forgets which filter the member chose last. */
    fun clearChosenFilterIndex()
}
