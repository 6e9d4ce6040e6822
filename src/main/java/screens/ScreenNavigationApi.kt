package screens

import kotlinx.coroutines.flow.Flow

/**
 * What the app asks the casino to navigate to: the urls to open and the signal to replay a pending
 * navigation (the flows the casino navigation connector emits).
 */
interface ScreenNavigationApi {
    fun appNavigationEvents(): Flow<String>

    fun pendingInvocations(): Flow<Unit>
}
