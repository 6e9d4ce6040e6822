package data.source

/**
 * Resets the data source.
 */
interface RefreshAction {
    fun invoke()
}
