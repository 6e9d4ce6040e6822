package app.member.api

import com.velnedex.ballybet.features.account.data.envelopes.MemberEnvelope
import network.HttpResponse

/**
 * Fetches the logged-in member's details.
 */
interface MemberApi {
    suspend fun fetchMember(): HttpResponse<MemberEnvelope>
}
