package serialization

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Turns objects into bytes and back with Java serialization; null when that fails.
 */
class ObjectSerializer {

    fun serialize(value: Any?): ByteArray? = try {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        bytes.toByteArray()
    } catch (exception: IOException) {
        null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> deserialize(bytes: ByteArray): T? = try {
        ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as T? }
    } catch (exception: IOException) {
        null
    } catch (exception: ClassNotFoundException) {
        null
    }
}
