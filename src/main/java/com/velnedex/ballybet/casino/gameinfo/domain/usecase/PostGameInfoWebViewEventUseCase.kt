/*
 * Turns a web view list payload into an in-game event for the first listed game. It looks up that
 * game's info, builds a DfgGameEntry with a scaled image URL, and converts the entry using the
 * mapper's Gson.
 */
package com.velnedex.ballybet.casino.gameinfo.domain.usecase

import dfg.DfgGameEntry
import gameevents.payload.GameEventPayload
import mapping.DfgGameMapper
import gameinfo.GameInfo
import app.ingame.InGameEvent
import app.lobby.dfg.GetGameInfo
import app.lobby.dfg.PostGameInfoWebViewEvent

class PostGameInfoWebViewEventUseCase(
    private val dfgGameMapper: DfgGameMapper,
    private val getGameInfoUseCase: GetGameInfo,
) : PostGameInfoWebViewEvent {
    override suspend fun handleWebViewEvent(payload: GameEventPayload.ListPayload): InGameEvent? {
        // A null or empty ids list returns null, so no event is produced.
        val gameId = payload.ids?.firstOrNull()?.toString() ?: return null

        val gameInfo: GameInfo = getGameInfoUseCase.getGameInfo(gameId)
        val pattern = gameInfo.imagePattern ?: ""

        return DfgGameEntry(
            image = dfgGameMapper.imageMapper.scaledImageUrl(pattern),
            id = gameInfo.id,
            name = gameInfo.name,
            urlLink = gameInfo.urlLink
        ).convertToInGameEventResponse(dfgGameMapper.gson)
    }
}
