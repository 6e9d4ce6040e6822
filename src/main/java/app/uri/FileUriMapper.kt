package app.uri

import android.content.ContentResolver
import android.net.Uri
import image.ImageRequest
import util.BitmapConfigs
import java.io.File

/**
 * Maps [Uri] data to [File] when it looks like a valid file path.
 *
 * URIs matching [BitmapConfigs.isBitmapUri] are skipped. Otherwise only `file://` (or schemeless) URIs
 * whose path contains '/' and has at least one segment are accepted; `file://` is mapped to [File] using
 * the local path portion, a schemeless URI using its whole string.
 */
internal class FileUriMapper : UriMapper {

    /**
     * Returns null for any URI this mapper does not accept, so another mapper can try it.
     */
    override fun map(data: Uri, options: ImageRequest): File? {
        return if (BitmapConfigs.isBitmapUri(data)) {
            null
        } else when (data.scheme) {
            null,
            ContentResolver.SCHEME_FILE -> data
                .takeIf { (it.path ?: "").contains('/') }
                ?.takeIf { it.pathSegments.firstOrNull() != null }
                ?.let {
                    if (data.scheme == ContentResolver.SCHEME_FILE) {
                        data.path?.let(::File)
                    } else {
                        File(data.toString())
                    }
                }

            else -> null // Unknown URI.
        }
    }
}
