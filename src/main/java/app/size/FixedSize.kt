/*
 * A Coil size resolver that always returns the size it was built with.
 */
package app.size

import coil.size.Size
import coil.size.SizeResolver

data class FixedSize(private val size: Size) : SizeResolver {
    override suspend fun size(): Size {
        return size
    }
}
