package com.velnedex.ballybet.casino.game.domain.provider

import app.append.GameSessionData
import app.append.SlotLimitRequest
import app.config5.SessionApi
import app.config5.SessionData
import app.currency.mapping.GameInfoResponseMapper
import app.currency.mapping.GameSummaryMapper
import app.data.model.Result2
import app.evlaria.GameSessionDataSource
import app.garririo.limits.GameSessionResponse
import app.garririo.limits.Item
import app.network2.ApiSuccess
import app.network2.Failure
import app.network2.Result2 as ApiResult
import app.sdk.fake
import app.sdk.fakeSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameSessionStatusProviderTest {
    private class Sessions(val sessions: ApiResult<GameSessionResponse>, val posted: ApiResult<Item>) : GameSessionDataSource {
        var askedFor: String? = null
        var request: SlotLimitRequest? = null
        override suspend fun fetchSessions(memberId: String?): ApiResult<GameSessionResponse> = sessions.also { askedFor = memberId }
        override suspend fun postSlotLimit(slotLimitRequest: SlotLimitRequest): ApiResult<Item> = posted.also { request = slotLimitRequest }
    }

    private fun provider(api: Sessions, memberId: String) = GameSessionStatusProvider(
        api, GameInfoResponseMapper(), GameSummaryMapper(),
        fakeSdk(fake<SessionApi>("observeSessionData" to MutableStateFlow(SessionData(memberId, 0.0, 0.0, "", false, "", 0)))),
    )

    private fun <T> ok(body: T) = ApiResult<T>(ApiSuccess(body), emptyMap(), 200)

    private val current = Item(id = 3, spendLimit = 50.0, status = "ACTIVE", timeLimitNearingBreach = true)

    @Test
    fun theNewestLimitOfTheMembersSessionsIsTheSessionData() = runBlocking {
        val api = Sessions(ok(GameSessionResponse(GameSessionResponse.PlayerLimits(listOf(current, Item(id = 2))))), ok(Item()))
        val data = (provider(api, "42").fetchConfig() as Result2.Success).entity
        assertEquals("42", api.askedFor)
        assertEquals(GameSessionData(id = 3, spendLimit = 50.0, status = "ACTIVE", timeLimitNearingBreach = true), data)

        val none = Sessions(ok(GameSessionResponse(GameSessionResponse.PlayerLimits(emptyList()))), ok(Item()))
        assertEquals(GameSessionData(), (provider(none, "42").fetchConfig() as Result2.Success).entity)

        val failed = Sessions(ApiResult(Failure(IllegalStateException("down"))), ok(Item()))
        assertEquals("down", (provider(failed, "42").fetchConfig() as Result2.Fail).error.message)
    }

    @Test
    fun aSubmittedLimitIsSentForTheSessionsMemberWithItsLimitsUnchanged() = runBlocking {
        val limit = SlotLimitRequest(accountId = 7, restrictionPeriod = "DAILY", spendLimit = 50.0, timeLimitMins = 60, warningFrequencyMins = 15)
        val api = Sessions(ok(GameSessionResponse()), ok(current))
        val data = (provider(api, "42").fetchConfigFor(limit) as Result2.Success).entity
        assertEquals(limit.copy(accountId = 42), api.request)
        assertEquals(3, data?.id)
        assertNull(data?.timeLimitNearingBreach)

        val unknownMember = Sessions(ok(GameSessionResponse()), ok(current))
        provider(unknownMember, "guest").fetchConfigFor(limit)
        assertNull(unknownMember.request?.accountId)
        assertTrue(unknownMember.request?.spendLimit == 50.0)
    }
}
