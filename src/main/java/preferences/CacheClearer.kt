package preferences

/**
 * Clears a cache the app keeps.
 */
interface CacheClearer {
    fun clear()
}
