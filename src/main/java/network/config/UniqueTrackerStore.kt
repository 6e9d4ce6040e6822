package network.config

import app.storage.KeyValueStorage
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Keeps the unique tracker cookie in the app's storage: one random id per install, kept until its
 * expiry and replaced by a new id with a new expiry once that has passed.
 */
class UniqueTrackerStore(
    private val storage: KeyValueStorage
) : StateProvider {

    @Synchronized
    override fun getState(): UniqueTrackerState {
        val now = System.currentTimeMillis()
        val value = storage.get<String>(KEY_VALUE)
        val expires = storage.get<Long>(KEY_EXPIRES) ?: 0L
        if (value.isNullOrEmpty() || expires <= now) {
            val newState = UniqueTrackerState(COOKIE_NAME, UUID.randomUUID().toString(), now + LIFETIME_MILLIS)
            storage.put(newState.value, KEY_VALUE)
            storage.put(newState.expires, KEY_EXPIRES)
            return newState
        }
        return UniqueTrackerState(COOKIE_NAME, value, expires)
    }

    companion object {
        // The tree names no cookie or lifetime for the tracker; these are this store's own.
        internal const val COOKIE_NAME = "unique_tracker"
        internal val LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(365)
        internal const val KEY_VALUE = "UNIQUE_TRACKER_VALUE"
        internal const val KEY_EXPIRES = "UNIQUE_TRACKER_EXPIRES"
    }
}
