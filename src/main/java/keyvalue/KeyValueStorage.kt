package keyvalue

import android.content.SharedPreferences

/**
 * Plain values under string keys, kept in one SharedPreferences file.
 */
class KeyValueStorage(private val preferences: SharedPreferences) {

    fun put(key: String, value: String): Boolean = preferences.edit().putString(key, value).commit()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = (preferences.all[key] as T?) ?: default

    fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }

    fun clear() {
        preferences.edit().clear().commit()
    }
}
