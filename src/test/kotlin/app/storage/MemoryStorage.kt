package app.storage

/**
 * An in-memory KeyValueStorage for tests.
 */
class MemoryStorage(vararg entries: Pair<String, Any?>) : KeyValueStorage {
    private val values = mutableMapOf(*entries)

    override fun put(value: Any?, key: String): Boolean {
        values[key] = value
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? = values[key] as T?

    override fun remove(key: String): Boolean = values.remove(key) != null

    override fun clear() = values.clear()

    override fun contains(key: String): Boolean = values.containsKey(key)
}
