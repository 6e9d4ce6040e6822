package app.compliance

/**
 * Turns one flag on or off.
 */
interface BooleanSetter {
    fun setEnabled(enabled: Boolean)
}
