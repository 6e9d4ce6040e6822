/*
 * Shared image-loading helpers: bitmap config constants, a single HTTP client, quiet closing, MIME
 * lookup from a URL extension, a per-view attach listener, the cache directory, an asset URI check
 * and dimension resolution.
 */
package app.imageloading

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import okhttp3.OkHttpClient as HttpClient
import app.request.AttachStateListener
import com.velnedex.ballybet.R
import coil.size.Dimension
import coil.size.Scale
import java.io.Closeable
import java.io.File

val supportedConfigs = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
val hardwareConfig = Bitmap.Config.HARDWARE

val httpClient = HttpClient.Builder().build()

/**
 * Checked exceptions from close are swallowed, but a RuntimeException is rethrown so that
 * programming errors still surface.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (ignored: Exception) {
        // Ignore.
    }
}

fun getMimeTypeFromUrl(map: MimeTypeMap, url: String?): String? {
    if (url.isNullOrBlank()) return null
    val extension = url
        .substringBefore('#')
        .substringBefore('?')
        .substringAfterLast('/')
        .substringAfterLast('.', "")
    return map.getMimeTypeFromExtension(extension)
}

fun View.getAttachListener(): AttachStateListener {
    // Checked again under the view's lock, so concurrent callers create and register at most one
    // listener, which is kept in the view tag.
    return getTag(R.id.coil_attach_listener) as? AttachStateListener ?: synchronized(this) {
        getTag(R.id.coil_attach_listener) as? AttachStateListener
            ?: AttachStateListener().also {
                addOnAttachStateChangeListener(it)
                setTag(R.id.coil_attach_listener, it)
            }
    }
}

fun Context.getCacheDirectory(): File =
    checkNotNull(cacheDir) { "cacheDir == null" }.also(File::mkdirs)

fun Uri.isAndroidAssetUri(): Boolean {
    return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
}

/**
 * A pixel dimension resolves to its own value; any other dimension becomes Int.MIN_VALUE for FILL
 * and Int.MAX_VALUE for FIT.
 */
fun Dimension.resolveDimension(scale: Scale) = when (this) {
    is Dimension.Pixels -> px
    else -> when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}
