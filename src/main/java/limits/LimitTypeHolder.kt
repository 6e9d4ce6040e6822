package limits

/**
 * Holds the "confirm new limit" limit types the site configuration last gave (none until it is read, or when it has
 * none).
 */
class LimitTypeHolder : LimitTypeProvider {
    @Volatile
    private var limitTypes: Map<String, String>? = null

    override fun limitTypes(): Map<String, String>? = limitTypes

    override fun setLimitTypes(limitTypes: Map<String, String>?) {
        this.limitTypes = limitTypes
    }
}
