package limits

/**
 * The limit types of the "confirm new limit" XMPP message, by limit type, as the site
 * configuration gives them.
 */
interface LimitTypeProvider {
    fun limitTypes(): Map<String, String>?

    fun setLimitTypes(limitTypes: Map<String, String>?)
}
