/*
 * Reads a raw Android resource fully into a byte array, logging any IOException and returning null
 * in that case.
 */
package app.resources.util

import android.content.Context
import java.io.IOException
import logging.Logger

/**
 * Utility methods for raw resource reading
 */
class RawResourceReader(private val context: Context) {

    fun readRawResource(id: Int): ByteArray? {
        return try {
            val inputStream = context.resources.openRawResource(id)
            // readBytes loads the whole resource into memory.
            val b: ByteArray = inputStream.readBytes()
            inputStream.close()
            b
        } catch (e: IOException) {
            Logger.error(e)
            null
        }
    }
}
