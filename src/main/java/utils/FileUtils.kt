package utils

import android.content.Context
import android.net.Uri
import app.whitelist.WhitelistDomain

/**
 * Files bundled with the app.
 */
interface FileUtils {
    /** The domains whose links may open inside the app. */
    fun loadStringPairs(): ArrayList<WhitelistDomain>

    /** The bundled raw bytes file; null when it can't be read. */
    fun loadRawBytes(): ByteArray?

    /** Opens a file in an app that views its MIME type. */
    fun openFileWithViewer(context: Context, fileLocationUri: Uri, mimeType: String)
}
