package app.imagecache

import coil.compose.EqualityDelegate as KeyComparator
import coil.request.Options

/**
 * Map key that delegates equality and hashing of the wrapped key to keyer, so two keys match only
 * when keyer agrees and options are equal.
 */
class CacheKey(
    val key: Any?,
    val keyer: KeyComparator,
    val options: Options
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is CacheKey -> keyer.equals(key, other.key) && options == other.options
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Must stay consistent with keyer.equals, or equal keys could land in different hash
        // buckets.
        var result = keyer.hashCode(key)
        result = 31 * result + options.hashCode()
        return result
    }
}
