/*
 * Logs out through the logout contract, then clears cookies and resets the session to an empty
 * entity with loginId -1 and loading turned off.
 */
package com.velnedex.ballybet.features.account.domain.usecases.logout.helper

import contracts.LogoutContract
import app.account.api.ProgressState
import app.account.entity.SessionDataEntity
import logout.LogoutActionsHelper2
import app.network4.SuccessCodeRange

class LogoutActionsHelper(
    private val dataSource: LogoutContract,
    private val sessionDataSource: ProgressState,
) : LogoutActionsHelper2 {
    override suspend fun logout(): Boolean {
        val response = dataSource.logout()
        val isSuccess = response.responseCode in SuccessCodeRange.successRange
        // Local cleanup runs even when the response code is outside the success range, and only
        // the returned flag reports the server result.
        finalizeLogout()
        return isSuccess
    }

    suspend fun finalizeLogout() {
        dataSource.clearCookies()
        sessionDataSource.applyUpdate(
            SessionDataEntity(
                memberId = "",
                username = "",
                balance = 0f,
                bonus = 0f,
                points = 0,
                thirdPartyGamingToken = "",
                isMarketingSuppressed = false,
                loginId = -1
            )
        )
        sessionDataSource.setLoading(false)
    }
}
