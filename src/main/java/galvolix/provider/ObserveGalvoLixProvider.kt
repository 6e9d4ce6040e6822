package galvolix.provider

import kotlinx.coroutines.flow.StateFlow
import state.RewardState

/**
 * The member's rewards as a state, loaded page by page: [loadNext] refreshes them, [hasMore]
 * says whether rewards are there to load.
 */
interface ObserveGalvoLixProvider {
    fun getState(): StateFlow<RewardState?>

    suspend fun loadNext()

    fun hasMore(): Boolean
}
