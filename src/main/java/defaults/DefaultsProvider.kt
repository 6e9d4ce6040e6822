package defaults

/**
 * The values the remote configuration answers with until fetched values are activated.
 */
interface DefaultsProvider {
    fun getDefaults(): Map<String, Any>
}
