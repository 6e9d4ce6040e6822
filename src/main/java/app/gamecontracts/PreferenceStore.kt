package app.gamecontracts

/**
 * Stores the player's sound choice.
 */
interface PreferenceStore {
    fun setSoundEnabled(value: Boolean)
}
