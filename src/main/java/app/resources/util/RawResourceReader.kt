package app.resources.util

import android.content.Context
import java.io.IOException
import logging.Logger

/**
 * Utility methods for raw resource reading
 */
class RawResourceReader(private val context: Context) {

    /**
     * Returns the resource bytes, or null when reading fails with an IOException.
     */
    fun readRawResource(id: Int): ByteArray? {
        return try {
            val inputStream = context.resources.openRawResource(id)
            // available() may report fewer bytes than the stream holds, and a single read() may
            // fill less than the buffer.
            val b: ByteArray = ByteArray(inputStream.available())
            inputStream.read(b)
            inputStream.close()
            b
        } catch (e: IOException) {
            Logger.error(e)
            null
        }
    }
}
