/*
 * Reads bundled raw resources and opens files in external viewer apps. loadStringPairs parses the
 * domain JSON resource into WhitelistDomain entries. loadRawBytes returns the whole raw_bytes
 * resource as one array, and openFileWithViewer hands a URI to whichever app handles its MIME
 * type. The two loaders open and close their own streams and keep no state between calls.
 */
package app.util

import com.velnedex.ballybet.R
import com.google.gson.JsonParser
import utils.FileUtils
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import app.whitelist.WhitelistDomain
import logging.Logger
import java.io.IOException
import java.io.InputStreamReader

class AndroidResourceReader(private val resources: Resources) : FileUtils {

    /**
     * Expects a JSON object whose keys are domain names and whose values are objects. For each
     * key, the string value of the first inner entry is stored as url, so a key k mapped to an
     * object whose first entry is x:v gives name k and url v. An empty inner object makes first()
     * throw NoSuchElementException.
     */
    override fun loadStringPairs(): ArrayList<WhitelistDomain> {
        val inputStream = resources.openRawResource(R.raw.domain) // Open your resource file
        val domainConfig = JsonParser.parseReader(InputStreamReader(inputStream)).asJsonObject
        inputStream.close()
        val lines = ArrayList<WhitelistDomain>()
        // Entries keep the order in which the Gson object yields them, which is document order.
        domainConfig.entrySet().forEach {
            val domain: String = it.key
            val algo = it.value.asJsonObject.entrySet().first().value
            val hash: String = algo.asString
            lines.add(
                WhitelistDomain(
                    name = domain,
                    url = hash
                )
            )
        }
        return lines
    }

    /**
     * Returns null after logging when the read fails with an IOException, so callers must handle a
     * null array.
     */
    override fun loadRawBytes(): ByteArray? {
        var buffer: ByteArray? = null
        try {
            val inputStream =
                resources.openRawResource(R.raw.raw_bytes)

            // Read content into a byte array
            buffer = inputStream.readBytes()
            inputStream.close()
        } catch (e: IOException) {
            Logger.forest.logException(e)
        }
        return buffer
    }

    override fun openFileWithViewer(
        context: Context,
        fileLocationUri: Uri,
        mimeType: String
    ) {
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileLocationUri, mimeType)
            // Read permission lets the receiving app open a content URI it could not otherwise
            // access. NO_HISTORY keeps the viewer off the back stack once the user leaves it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(viewIntent)
    }
}
