/*
 * Keeps one on/off flag per vertical in key-value storage, keyed by the vertical's enum name.
 */
package app.storage2

import app.storage.KeyValueStorage
import com.velnedex.ballybet.core.navigation.models.VerticalType
import preferences.VerticalPreferenceSource

/**
 * Stores a boolean flag per vertical.
 */
class VerticalPreferenceStore(
    private val storage: KeyValueStorage
) : VerticalPreferenceSource {

    /**
     * Storage key for the given vertical's flag.
     */
    private fun key(verticalType: VerticalType): String =
        "vertical" + verticalType.name

    /**
     * Only a stored Boolean true counts as enabled, so a missing entry or any other value reads as
     * false.
     */
    override fun isVerticalEnabled(verticalType: VerticalType): Boolean {
        return storage.get<Any>(key(verticalType)) == true
    }

    override fun setVerticalEnabled(verticalType: VerticalType, enabled: Boolean) {
        storage.put(enabled, key(verticalType))
    }
}
