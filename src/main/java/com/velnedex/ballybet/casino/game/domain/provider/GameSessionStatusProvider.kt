/*
 * Repository over the game-session data source that adds the signed-in member's id to each call.
 * It maps raw network results into Result2 of optional session data, using one mapper for reads
 * and another for limit posts.
 */
package com.velnedex.ballybet.casino.game.domain.provider

import app.evlaria.GameSessionDataSource
import app.sdk3.GameSessionStatusRepository
import app.currency.mapping.GameInfoResponseMapper
import app.currency.mapping.GameSummaryMapper
import app.append.GameSessionData
import app.append.SlotLimitRequest
import app.sdk.SdkServices
import app.data.model.Result2

class GameSessionStatusProvider(
    private val gameSessionAPI: GameSessionDataSource,
    private val gameSessionEntityMapper: GameInfoResponseMapper,
    private val gameSessionPostMapper: GameSummaryMapper,
    private val sharedSdk: SdkServices
) : GameSessionStatusRepository {

    override suspend fun fetchConfig(): Result2<GameSessionData?> {
        // Reads the current session snapshot rather than waiting for one, so with no session the
        // member id passed on is null.
        val memberId = sharedSdk.sessionApi.observeSessionData().value?.memberId
        val response = gameSessionAPI.fetchSessions(memberId)
        return gameSessionEntityMapper.mapResult(response, null)
    }

    override suspend fun fetchConfigFor(slotLimitRequest: SlotLimitRequest): Result2<GameSessionData?> {
        val memberId = sharedSdk.sessionApi.observeSessionData().value?.memberId
        // The id is a string in the session but an Int in the request; "123" becomes 123, while a
        // missing or non-numeric id such as "abc" becomes null.
        val memberIdInt = memberId?.toIntOrNull()
        // Copies the caller's limits but replaces its accountId with the session's, so any account
        // the caller set is ignored.
        val request = SlotLimitRequest(
            accountId = memberIdInt,
            restrictionPeriod = slotLimitRequest.restrictionPeriod,
            spendLimit = slotLimitRequest.spendLimit,
            timeLimitMins = slotLimitRequest.timeLimitMins,
            warningFrequencyMins = slotLimitRequest.warningFrequencyMins
        )
        val response = gameSessionAPI.postSlotLimit(request)
        return gameSessionPostMapper.mapResult(response, null)
    }
}
