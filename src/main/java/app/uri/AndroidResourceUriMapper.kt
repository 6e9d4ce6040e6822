/*
 * Rewrites android.resource URIs that name a resource by type and name into ones that carry its
 * numeric id; any other URI maps to null.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import image.ImageRequest

internal class AndroidResourceUriMapper : UriMapper {

    override fun map(data: Uri, options: ImageRequest): Uri? {
        return if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            null
        } else if (data.authority.isNullOrBlank() || data.pathSegments.size != 2) {
            null
        } else {
            val packageName = data.authority ?: ""
            val resources = options.context.packageManager.getResourcesForApplication(packageName)
            val type = data.pathSegments[0]
            val name = data.pathSegments[1]
            val id = resources.getIdentifier(name, type, packageName)
            // getIdentifier returns 0 when nothing matches, so an unknown name throws.
            check(id != 0) { "Invalid android.resource URI: $data" }
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
        }
    }
}
