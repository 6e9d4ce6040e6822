/*
 * Unwraps the data source result into a GameInfo, returning a default GameInfo() both when the
 * result is not a success and when a success carries a null entity.
 */
package com.velnedex.ballybet.casino.gameinfo.domain.usecase

import datasource.GameInfoDataSource
import gameinfo.GameInfo
import app.data.model.Result2
import app.lobby.dfg.GetGameInfo

class GetGameInfoUseCase(private val dataSource: GameInfoDataSource) : GetGameInfo {
    override suspend fun getGameInfo(gameId: String): GameInfo {
        val result = dataSource.getGameInfo(gameId)
        if (result is Result2.Success) {
            return result.entity ?: GameInfo()
        }
        return GameInfo()
    }
}
