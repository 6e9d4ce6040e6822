/*
 * Fetches the current member by building a GET request with headers made for that request type,
 * then hands it to the network client under "api/member" and gets a response typed as
 * MemberEnvelope.
 */
package app.member.api

import app.query.NetworkClient
import com.velnedex.ballybet.features.account.data.envelopes.MemberEnvelope
import com.velnedex.ballybet.features.network.model.RequestType
import network.HttpResponse
import network.NetworkRequestInfo
import requests.RequestHeaders

class MemberApiImpl(
    private val network: NetworkClient,
) : MemberApi {

    override suspend fun fetchMember(): HttpResponse<MemberEnvelope> {
        val requestType = RequestType.GET
        val headers = RequestHeaders.create(requestType, "method")
        // Arguments are positional, and the two nulls fill the second and fourth slots, so keep
        // this order in step with the NetworkRequestInfo constructor.
        val requestInfo = NetworkRequestInfo(
            requestType,
            null,
            headers,
            null,
        )
        // clazz must match the MemberEnvelope type in the returned HttpResponse.
        return network.create(
            endpoint = "api/member",
            networkRequestInfo = requestInfo,
            clazz = MemberEnvelope::class.java,
        )
    }
}
