package app.sdk2

import kotlinx.coroutines.flow.Flow

/**
 * The geolocation failures reported over XMPP, as a stream of reasons.
 */
interface LazyListStateHolder {
    fun getValue(): Flow<String>
}
