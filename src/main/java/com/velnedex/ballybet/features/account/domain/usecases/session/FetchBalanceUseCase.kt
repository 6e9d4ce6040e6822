/*
 * Reads the account data source's status once and wraps its balance in a Result, which succeeds
 * only when the response code is in the shared success range.
 */
package com.velnedex.ballybet.features.account.domain.usecases.session

import contracts.FetchBalanceContract
import app.network4.SuccessCodeRange
import app.account.api.ProgressState

class FetchBalanceUseCase(
    private val sessionDataSource: ProgressState
) : FetchBalanceContract {

    override suspend fun invoke(): Result<Float> {
        val balanceResponse = sessionDataSource.loadStatus()
        return if (balanceResponse.code in SuccessCodeRange.successRange) {
            Result.success(balanceResponse.balance)
        } else {
            // A failed response that carries no error of its own still fails, with a generic
            // Throwable.
            Result.failure(balanceResponse.error ?: Throwable("Balance fetch request failed"))
        }
    }
}
