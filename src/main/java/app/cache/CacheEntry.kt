/*
 * Pairs a cached string value with a long timestamp.
 */
package app.cache

data class CacheEntry(
    val data: String,
    val timestamp: Long
)
