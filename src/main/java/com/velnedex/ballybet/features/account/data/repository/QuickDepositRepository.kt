/*
 * Wraps one quick-deposit API call in a cold flow that emits the response as a successful Result
 * and passes it through retryWithPolicy.
 */
package com.velnedex.ballybet.features.account.data.repository

import app.flow.CatchFlowProvider
import app.repository.remote.QuickDepositApi
import com.velnedex.ballybet.features.account.data.envelopes.QuickDepositEnvelope
import com.velnedex.ballybet.features.network.util.RetryPolicy
import com.velnedex.ballybet.features.network.util.retryWithPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import network.HttpResponse

internal class QuickDepositRepository(
    private val quickDepositApi: QuickDepositApi
) : CatchFlowProvider {

    /**
     * Each collection calls the API anew, and because catch sits after the retry operator, any
     * exception still thrown past it reaches the collector as a single failed Result instead.
     */
    override fun fetchQuickDeposit(): Flow<Result<HttpResponse<QuickDepositEnvelope>>> = flow {
        emit(Result.success(quickDepositApi.fetchQuickDeposit()))
    }.retryWithPolicy(RetryPolicy(0))
        .catch { emit(Result.failure(it)) }

}
