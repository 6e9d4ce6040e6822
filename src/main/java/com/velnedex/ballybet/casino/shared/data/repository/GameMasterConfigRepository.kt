/*
 * Supplies the game master configuration for a game id. It fetches from one of two GameConfigApi
 * sources, picked by whether the SDK configuration reports personalisation as enabled, and hands
 * the raw result to the mapper.
 */
package com.velnedex.ballybet.casino.shared.data.repository

import casino.gameconfig.GameConfigApi
import gamemaster.GameMasterConfigApi
import app.gamemaster.GameMasterConfigEntity
import data.result.GameMasterConfigMapper
import app.data.model.Result2
import app.sdk.SdkServices

class GameMasterConfigRepository(
    private val sdk: SdkServices,
    private val gameConfigNetworkApi: GameConfigApi,
    private val personalisedGameConfigNetworkApi: GameConfigApi,
    private val gameMasterConfigMapper: GameMasterConfigMapper
) : GameMasterConfigApi {
    /**
     * The personalisation flag is read on every call, so a change to it applies to the next
     * request without recreating the repository.
     */
    override suspend fun getGameMasterConfig(gameId: String): Result2<GameMasterConfigEntity?> {
        return gameMasterConfigMapper.mapResult(
            if (!sdk.configurationApi
                    .isPersonalisedEnabled()
            ) gameConfigNetworkApi.fetchGameConfig(gameId) else personalisedGameConfigNetworkApi.fetchGameConfig(
                gameId
            ),
            null
        )
    }
}
