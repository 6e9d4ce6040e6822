/*
 * Gives typed access to a KeyValueStorage under the fixed keys FRESH_INSTALL, ACTIVE_ACTIVITIES
 * and TIMESTAMP. Getters return whatever the storage yields for the type asked.
 */
package install.referrer

import app.storage.KeyValueStorage
import app.tracking.TrackingStorage as TrackingStorageContract

class TrackingStorage(val cacheStorage: KeyValueStorage) :
    TrackingStorageContract {
    /**
     * There is no setter for this flag here. InstallReferrerTracker writes it directly through
     * cacheStorage.
     */
    override fun isFreshInstall(): Boolean? {
        return cacheStorage.get<Boolean>("FRESH_INSTALL")
    }

    override fun getActiveActivities(): List<String>? {
        return cacheStorage.get<List<String>>("ACTIVE_ACTIVITIES")
    }

    override fun setTimestamp(timestamp: Long) {
        cacheStorage.put(timestamp, "TIMESTAMP")
    }

    override fun getTimestamp(): Long? {
        return cacheStorage.get<Long>("TIMESTAMP")
    }

    override fun setActiveActivities(activeActivities: List<String>) {
        cacheStorage.put(activeActivities, "ACTIVE_ACTIVITIES")
    }
}
