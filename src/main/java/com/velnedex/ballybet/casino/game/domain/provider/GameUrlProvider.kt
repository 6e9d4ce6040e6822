package com.velnedex.ballybet.casino.game.domain.provider

import P6.GameMasterConfigApi
import P6.GameSessionDataSource
import P6.GameUrlBuilderApi
import logging.Logger
import app.sdk3.GameUrl
import app.sdk3.GameUrlSource
import app.data.model.Result

class GameUrlProvider constructor(
    private val urlDataSource: GameUrlBuilderApi,
    private val gameMasterConfigDataSource: GameMasterConfigApi,
    private val gameSessionDataSource: GameSessionDataSource,
) : GameUrlSource {

    /**
     * Every failure path returns an empty GameUrl rather than throwing, so callers must treat a
     * GameUrl with no URL set as failure.
     */
    override suspend fun getGameUrl(gameId: String, urlType: GameUrlType): GameUrl {
        val configEntity = when (val gameConfig = gameMasterConfigDataSource.getGameMasterConfig(gameId)) {
            is Result.Fail -> {
                Logger.e(gameConfig.error.message)
                return GameUrl()
            }
            is Result.Success -> {
                gameConfig.entity ?: run {
                    Logger.e("null game config entity received")
                    return GameUrl()
                }
            }
        }
        // The session is fetched only after a usable config exists, so a config failure never
        // requests a token.
        return gameSessionDataSource.getGameSession().let { session ->
            when (session) {
                is Result.Success -> {
                    val token = session.entity.token
                    when (urlType) {
                        // Only the field matching urlType is filled; PLAY leaves demoUrl unset and
                        // DEMO leaves playUrl unset.
                        GameUrlType.PLAY -> {
                            GameUrl(playUrl = urlDataSource.buildUrl(configEntity, token, isDemo = false))
                        }
                        GameUrlType.DEMO -> {
                            GameUrl(demoUrl = urlDataSource.buildUrl(configEntity, token, isDemo = true))
                        }
                    }
                }
                is Result.Fail -> {
                    Logger.e("game session token error: ${session.error.message}")
                    GameUrl()
                }
            }
        }
    }
}
