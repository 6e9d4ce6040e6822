package app.repository.remote

import com.velnedex.ballybet.features.account.data.envelopes.QuickDepositEnvelope
import network.HttpResponse

/**
 * Suspending call; the HTTP response wrapper carries the quick deposit envelope.
 */
internal interface QuickDepositApi {
    suspend fun fetchQuickDeposit(): HttpResponse<QuickDepositEnvelope>
}
