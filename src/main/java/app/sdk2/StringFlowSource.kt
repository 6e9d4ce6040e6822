package app.sdk2

import kotlinx.coroutines.flow.Flow

/**
 * The XMPP messages received, as a stream of their JSON text.
 */
interface StringFlowSource {
    fun getValue(): Flow<String>
}
