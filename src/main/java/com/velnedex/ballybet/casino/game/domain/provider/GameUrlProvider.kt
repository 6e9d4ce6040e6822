/*
 * Builds a game launch URL by fetching the game's master config, then a session token, and passing
 * both to the URL builder. A failed config call, a null config or a failed token call is logged
 * and yields an empty GameUrl instead of throwing, so callers must check which field is set.
 */
package com.velnedex.ballybet.casino.game.domain.provider

import app.gamecontracts.GameUrlBuilderApi
import gamemaster.GameMasterConfigApi
import gamesession.GameSessionDataSource
import logging.Logger
import app.sdk3.GameUrl
import gamemappers.GameUrlBuilder
import app.data.model.Result2

class GameUrlProvider constructor(
    private val urlDataSource: GameUrlBuilderApi,
    private val gameMasterConfigDataSource: GameMasterConfigApi,
    private val gameSessionDataSource: GameSessionDataSource,
) : GameUrlBuilder {

    override suspend fun resolveUrl(gameId: String, urlType: GameUrlType): GameUrl {
        // Returning from inside this when exits resolveUrl early, so the session token is
        // requested only once a non-null config exists.
        val configEntity = when (val gameConfig = gameMasterConfigDataSource.getGameMasterConfig(gameId)) {
            is Result2.Fail -> {
                Logger.e(gameConfig.error.message)
                return GameUrl()
            }
            is Result2.Success -> {
                // A Success carrying a null entity is handled the same way as a failure.
                gameConfig.entity ?: run {
                    Logger.e("null game config entity received")
                    return GameUrl()
                }
            }
        }
        return gameSessionDataSource.getSessionToken().let { session ->
            when (session) {
                is Result2.Success -> {
                    val token = session.entity.token
                    when (urlType) {
                        // Only the field matching urlType is filled; PLAY leaves demoUrl unset and
                        // DEMO leaves realUrl unset.
                        GameUrlType.PLAY -> {
                            GameUrl(realUrl = urlDataSource.buildUrl(configEntity, token, isGuest = false))
                        }
                        // DEMO still sends the session token and only switches isGuest to true.
                        GameUrlType.DEMO -> {
                            GameUrl(demoUrl = urlDataSource.buildUrl(configEntity, token, isGuest = true))
                        }
                    }
                }
                is Result2.Fail -> {
                    Logger.e("game session token error: ${session.error.message}")
                    GameUrl()
                }
            }
        }
    }
}
