/*
 * Publishes the last played game, together with its bar configuration, to a shared flow each time
 * the lobby cache's sections flow emits. Emission is skipped when the SDK configuration is
 * disabled or storage returns no game. The bar config is fetched from the promo repository, then
 * kept in memory for the instance's lifetime.
 */
package com.velnedex.ballybet.casino.game.domain.provider

import lobbycache.CacheInitHandler
import app.data.model.LastPlayedGameBarEntity
import app.data.model.RemoteLastPlayedGameBarEntity
import app.promo.data.PromoRepository
import app.sdk.SdkServices
import app.sdk3.LastPlayedGameProvider
import app.sdk3.LastPlayedGameRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class LastPlayedGameProviderImpl(
    private val casinoStorageProvider: LastPlayedGameRepository,
    private val lastPlayedGameBarConfigUseCase: PromoRepository,
    private val sharedSdk: SdkServices,
    private val cacheInitHandler: CacheInitHandler,
): LastPlayedGameProvider {

    private var cachedBarConfig: RemoteLastPlayedGameBarEntity? = null

    /**
     * With default settings there is no replay, so values emitted while no collector is subscribed
     * are lost.
     */
    override val lastPlayedGameFlow = MutableSharedFlow<LastPlayedGameBarEntity>()

    /**
     * Only stored game data is cleared; cachedBarConfig keeps its value.
     */
    override fun clearCache() {
        casinoStorageProvider.clear()
    }

    override suspend fun observeGameCacheInitialised() = cacheInitHandler.getSectionsFlow().collect {
        constructLastPlayedGameEntity()
    }

    override suspend fun constructLastPlayedGameEntity() {
        if (!sharedSdk.configurationApi.isEnabled()) {
            return
        }

        val remoteEntity = casinoStorageProvider.getLastPlayedGame() ?: return
        // A null mode flag is treated as non-demo play.
        val isDemo = remoteEntity.lastPlayedGameModeIsDemo ?: false

        lastPlayedGameFlow.emit(
            LastPlayedGameBarEntity(
                gameEntity = remoteEntity,
                gameMode = isDemo,
                gameBarConfiguration = getLastPlayedGameBarConfig(),
            )
        )
    }

    suspend fun getLastPlayedGameBarConfig(): RemoteLastPlayedGameBarEntity {
        cachedBarConfig?.let {
            return it
        }
        val newConfig = lastPlayedGameBarConfigUseCase.getBarConfig()
        cachedBarConfig = newConfig
        return cachedBarConfig ?: RemoteLastPlayedGameBarEntity()
    }
}
