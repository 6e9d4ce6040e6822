/*
 * Empties the Coil image loader's disk cache, if one is configured.
 */
package app.storage2

import android.content.Context
import coil.imageLoader
import preferences.CacheClearer

class ImageCacheClearer(
    private val context: Context
) : CacheClearer {
    override fun clear() {
        context.imageLoader.diskCache?.clear()
    }
}
