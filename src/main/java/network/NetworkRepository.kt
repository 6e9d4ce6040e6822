package network

import kotlinx.coroutines.flow.Flow

/**
 * What the network layer reports to the screens: a bot protection fingerprint that the backend
 * refused.
 */
interface NetworkRepository {
    val fingerPrintFailedEvent: Flow<Unit>
}
