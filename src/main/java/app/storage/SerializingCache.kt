/*
 * Stores any object under a string key by serializing it to bytes and Base64-encoding the result
 * into the wrapped KeyValueStorage. get reverses the steps: it reads the string, decodes it, then
 * deserializes it.
 */
package app.storage

import keyvalue.KeyValueStorage
import serialization.ByteEncoder
import serialization.ObjectSerializer

class SerializingCache(
    private val storage: KeyValueStorage,
    private val converter: ObjectSerializer,
    private val encoding: ByteEncoder,
) : app.storage.KeyValueStorage {

    override fun put(value: Any?, key: String): Boolean {
        val object64: String? = converter.serialize(value)?.let {
            encoding.encodeToBase64(it)
        }

        // If serialization gives null, put returns false and leaves any earlier entry under key as
        // it was.
        if (object64 != null) {
            return storage.put(key, object64)
        }

        return false
    }

    override fun <T> get(key: String): T? {
        var item: T? = null
        val object64 = storage.get<String?>(key, null)

        // A missing or empty stored string skips decoding, so get returns null.
        if (!object64.isNullOrEmpty()) {
            val byteArray = encoding.decodeFromBase64(object64)

            converter.deserialize<T>(byteArray)?.let {
                item = it
            }
        }

        return item
    }

    override fun remove(key: String): Boolean {
        storage.remove(key)
        // Returns true whatever the wrapped remove does.
        return true
    }

    override fun clear() = storage.clear()

    /**
     * A stored empty string counts as present here, although get returns null for it.
     */
    override fun contains(key: String): Boolean = storage.get<String?>(key, null) != null
}
