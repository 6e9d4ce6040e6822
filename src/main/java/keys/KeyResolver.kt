package keys

/**
 * Builds storage keys that hold a value per environment state.
 */
object KeyResolver {
    /**
     * The base key with its suffix, then "_" and the state when there is one, e.g.
     * "consent_cookie_NJ"; with a blank state, the base key and suffix alone.
     */
    fun resolve(baseKey: String, suffix: String, environmentState: String): String {
        val key = baseKey + suffix
        return if (environmentState.isBlank()) key else "${key}_$environmentState"
    }
}
