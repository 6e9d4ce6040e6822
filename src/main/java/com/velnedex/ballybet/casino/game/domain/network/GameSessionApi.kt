/*
 * Network data source for slot session limits. It reads the member's sessions with a GET and
 * submits new limits with a POST, and both calls use one shared endpoint path resolved from the
 * SDK.
 */
package com.velnedex.ballybet.casino.game.domain.network

import app.evlaria.GameSessionDataSource
import app.network2.Get
import app.network2.Result2 as NetworkResult
import app.network2.Post
import app.append.SlotLimitRequest
import app.sdk.SdkServices
import app.garririo.limits.GameSessionResponse
import app.garririo.limits.Item as SlotLimitResponse

class GameSessionApi(private val sdk: SdkServices) : GameSessionDataSource {

    /**
     * The path is resolved once, on first use: a non-null override from the SDK wins, otherwise
     * the built-in sessions path is used.
     */
    private val sessionsEndpoint: String by lazy {
        sdk.slotLimitMenuOptionsApi.getEndpointOverride() ?: "api/core-platform/slots-session-api/v1/sessions"
    }

    /**
     * Requests only the first page of at most two sessions (limit=2, offset=0), filtered by
     * accountId.
     */
    override suspend fun fetchSessions(memberId: String?): NetworkResult<GameSessionResponse> =
        sdk.networkApi.request(
            Get(null),
            "$sessionsEndpoint?accountId=$memberId&limit=2&offset=0",
            emptyMap(),
            GameSessionResponse::class.java
        )

    override suspend fun postSlotLimit(slotLimitRequest: SlotLimitRequest): NetworkResult<SlotLimitResponse> {
        return sdk.networkApi.request(
            Post(body = slotLimitRequest),
            sessionsEndpoint,
            emptyMap(),
            SlotLimitResponse::class.java
        )
    }
}
