package providers

/**
 * Supplies a value read when asked, not cached.
 */
interface ValueProvider {
    fun get(): Any?
}
