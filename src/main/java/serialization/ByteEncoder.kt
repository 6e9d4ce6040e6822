package serialization

import android.util.Base64

/**
 * Base64 text for bytes, and back.
 */
class ByteEncoder {

    fun encodeToBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    fun decodeFromBase64(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
}
