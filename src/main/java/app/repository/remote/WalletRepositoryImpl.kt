/*
 * Fetches the wallet balance of the logged-in member with a GET request, using a path built from
 * the member id and the wallet API prefix.
 */
package app.repository.remote

import api.envelopes.BalanceEnvelope
import app.query.NetworkClient
import storage.LoginStorage
import requests.RequestHeaders
import network.HttpResponse
import network.NetworkRequestInfo
import paths.PathBuilder
import com.velnedex.ballybet.features.network.model.RequestType

internal class WalletRepositoryImpl(
    private val network: NetworkClient,
    private val loginStorage: LoginStorage
) : BalanceApi {

    override suspend fun fetchBalance(): HttpResponse<BalanceEnvelope> {
        // With no stored member data the id falls back to 0 and the request is still sent.
        val userId = loginStorage.getMemberData()?.memberId ?: 0
        val requestType = RequestType.GET
        val headers = RequestHeaders.create(requestType, "method")
        val request = NetworkRequestInfo(requestType, null, headers)
        val path = PathBuilder.build(userId, API_WALLET)

        return network.create(path, request, BalanceEnvelope::class.java)
    }


    companion object {
        /**
         * Ends in a slash so the member id can follow it.
         */
        private const val API_WALLET = "api/core-platform/wallet-api/v2/wallets/"
    }
}
