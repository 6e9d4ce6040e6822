package app.repository.remote

import api.envelopes.BalanceEnvelope
import network.HttpResponse

/**
 * Suspending call; the HTTP response wrapper carries the balance envelope.
 */
interface BalanceApi {
    suspend fun fetchBalance(): HttpResponse<BalanceEnvelope>
}
