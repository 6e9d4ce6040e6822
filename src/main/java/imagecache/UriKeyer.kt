package imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.ImageRequest

class UriKeyer : CacheKeyer<Any> {
    override fun generateKey(obj: Any, request: ImageRequest): String {
        // Throws ClassCastException for anything other than a Uri.
        obj as Uri
        // Resource URIs get the night mode in their key, as the resource may differ per theme.
        return if (obj.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Masked to the night bits only, so other uiMode changes do not split the cache key.
            val nightMode = request.context.resources.configuration
                .uiMode and Configuration.UI_MODE_NIGHT_MASK
            "" + obj + "-" + nightMode
        } else {
            obj.toString()
        }
    }
}
