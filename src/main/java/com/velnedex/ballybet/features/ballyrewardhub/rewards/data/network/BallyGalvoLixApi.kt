/*
 * Fetches the reward points balance and the consent state through NetworkClient. Each fetch is a
 * GET whose JSON is decoded into its own response class and handed back wrapped in a
 * NetworkResult.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.data.network

import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.model.OptInResponse
import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.model.RewardBalanceResponse
import com.velnedex.ballybet.features.network.model.RequestType
import requests.RequestHeaders
import network.NetworkRequestInfo
import network.NetworkResult
import app.query.NetworkClient
import galvolix.BallyGalvoLixService

class BallyGalvoLixApi(val network: NetworkClient) :
    BallyGalvoLixService {
    override suspend fun getRewardBalance(): NetworkResult<RewardBalanceResponse> {
        // Headers are built fresh on each call from the request type and the same literal argument
        // used by both endpoints.
        val requestHeaders = RequestHeaders.create(RequestType.GET, "method")
        // create takes the path, the request info and the class to decode into; only the response
        // of what it returns is passed back to the caller.
        return network.create(
            "/api/excite/v2/brh/v1/balances",
            NetworkRequestInfo(
                RequestType.GET,
                null,
                requestHeaders,
                null
            ),
            RewardBalanceResponse::class.java
        ).response
    }

    /**
     * Same request shape as getRewardBalance, but it reads the consents path and decodes into
     * OptInResponse.
     */
    override suspend fun getOptIn(): NetworkResult<OptInResponse> {
        val requestHeaders = RequestHeaders.create(RequestType.GET, "method")
        return network.create(
            "/api/excite/v2/brh/v1/consents",
            NetworkRequestInfo(
                RequestType.GET,
                null,
                requestHeaders,
                null
            ),
            OptInResponse::class.java
        ).response
    }
}
