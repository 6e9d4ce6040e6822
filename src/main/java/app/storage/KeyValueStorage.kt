package app.storage

/**
 * Stores values of any type under string keys.
 */
interface KeyValueStorage {
    fun put(value: Any?, key: String): Boolean

    fun <T> get(key: String): T?

    fun remove(key: String): Boolean

    fun clear()

    fun contains(key: String): Boolean
}
