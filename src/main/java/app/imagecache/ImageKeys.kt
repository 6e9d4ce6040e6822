/*
 * Supplies a Coil EqualityDelegate that treats two image requests as equal when each of twenty
 * listed request fields matches. The delegate's equals and hashCode cover the same twenty fields,
 * so they stay consistent when CacheKey combines a request with Options. Keys that are not
 * requests fall back to their own equality and hashing.
 */
package app.imagecache

import coil.compose.EqualityDelegate as KeyComparator
import coil.request.ImageRequest as ImageLoadRequest

internal object ImageKeys {

    /**
     * The delegate holds no state, so this single shared instance can serve every comparison.
     */
    val comparator: KeyComparator = object : KeyComparator {
        override fun equals(o1: Any?, o2: Any?): Boolean {
            return when {
                // The same reference, including both sides being null, counts as equal without
                // comparing any fields.
                o1 === o2 -> true
                // Fields are compared one by one only when both sides are requests; a request
                // against any other type goes to the else branch and uses the request's own
                // equals.
                o1 is ImageLoadRequest && o2 is ImageLoadRequest -> {
                    // Evaluation stops at the first mismatch. transformations is compared as a
                    // list, so the same transformations in a different order make two requests
                    // unequal.
                    o1.context == o2.context &&
                            o1.data == o2.data &&
                            o1.placeholderMemoryCacheKey == o2.placeholderMemoryCacheKey &&
                            o1.memoryCacheKey == o2.memoryCacheKey &&
                            o1.diskCacheKey == o2.diskCacheKey &&
                            o1.bitmapConfig == o2.bitmapConfig &&
                            o1.colorSpace == o2.colorSpace &&
                            o1.transformations == o2.transformations &&
                            o1.headers == o2.headers &&
                            o1.allowConversionToBitmap == o2.allowConversionToBitmap &&
                            o1.allowHardware == o2.allowHardware &&
                            o1.allowRgb565 == o2.allowRgb565 &&
                            o1.premultipliedAlpha == o2.premultipliedAlpha &&
                            o1.memoryCachePolicy == o2.memoryCachePolicy &&
                            o1.diskCachePolicy == o2.diskCachePolicy &&
                            o1.networkCachePolicy == o2.networkCachePolicy &&
                            o1.sizeResolver == o2.sizeResolver &&
                            o1.scale == o2.scale &&
                            o1.precision == o2.precision &&
                            o1.parameters == o2.parameters
                }
                else -> o1 == o2
            }
        }

        // Must hash only fields that equals compares, otherwise equal requests could hash
        // differently and miss the cache.
        override fun hashCode(key: Any?): Int {
            // A null key reaches the else branch and hashes to 0, which agrees with equals
            // treating two nulls as equal.
            return when (key) {
                is ImageLoadRequest -> {
                    // Hashes the same request fields that equals compares.
                    var result = key.context.hashCode()
                    // Each step multiplies by 31 and adds the next field's hash, so field order
                    // changes the result: for example, a context hash of 1 and a data hash of 2
                    // give 31*1+2 = 33. Int overflow wraps around without error.
                    result = 31 * result + key.data.hashCode()
                    // A null nullable key adds 0, so two requests that are both null here hash
                    // alike, matching null == null in equals.
                    result = 31 * result + (key.placeholderMemoryCacheKey?.hashCode() ?: 0)
                    result = 31 * result + (key.memoryCacheKey?.hashCode() ?: 0)
                    result = 31 * result + (key.diskCacheKey?.hashCode() ?: 0)
                    result = 31 * result + key.bitmapConfig.hashCode()
                    result = 31 * result + (key.colorSpace?.hashCode() ?: 0)
                    // A list's hash depends on element order, matching the order-sensitive
                    // comparison in equals.
                    result = 31 * result + key.transformations.hashCode()
                    result = 31 * result + key.headers.hashCode()
                    result = 31 * result + key.allowConversionToBitmap.hashCode()
                    result = 31 * result + key.allowHardware.hashCode()
                    result = 31 * result + key.allowRgb565.hashCode()
                    result = 31 * result + key.premultipliedAlpha.hashCode()
                    result = 31 * result + key.memoryCachePolicy.hashCode()
                    result = 31 * result + key.diskCachePolicy.hashCode()
                    result = 31 * result + key.networkCachePolicy.hashCode()
                    result = 31 * result + key.sizeResolver.hashCode()
                    result = 31 * result + key.scale.hashCode()
                    result = 31 * result + key.precision.hashCode()
                    // Any field added to or removed from equals must also be added to or removed
                    // from this chain.
                    result = 31 * result + key.parameters.hashCode()
                    result
                }
                else -> key?.hashCode() ?: 0
            }
        }
    }
}
