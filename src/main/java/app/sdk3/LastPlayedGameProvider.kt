package app.sdk3

import app.data.model.LastPlayedGameBarEntity
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Gives the last played game bar: built again whenever the game cache is ready or asked for, and
 * dropped when the player dismisses it.
 */
interface LastPlayedGameProvider {
    val lastPlayedGameFlow: MutableSharedFlow<LastPlayedGameBarEntity>

    fun clearCache()

    suspend fun observeGameCacheInitialised()

    suspend fun constructLastPlayedGameEntity()
}
