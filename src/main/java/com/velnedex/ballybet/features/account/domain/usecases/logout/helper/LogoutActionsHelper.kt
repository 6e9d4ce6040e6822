package com.velnedex.ballybet.features.account.domain.usecases.logout.helper

import datasources.LogoutDataSource
import app.account.api.ProgressState
import app.account.entity.SessionDataEntity
import logout.LogoutActionsHelper2
import responsecodes.SuccessCodeRange

class LogoutActionsHelper(
    private val dataSource: LogoutDataSource,
    private val sessionDataSource: ProgressState,
) : LogoutActionsHelper2 {
    override suspend fun logout(): Boolean {
        val response = dataSource.logout()
        val isSuccess = response.responseCode in SuccessCodeRange.range
        // Local state is cleared even when the server call fails, so the user always ends up
        // logged out on this device.
        finalizeLogout()
        // The result only reports whether the server accepted the logout.
        return isSuccess
    }

    suspend fun finalizeLogout() {
        dataSource.clear()
        // Blank ids and tokens with zero balances mark the session as signed out.
        sessionDataSource.applyUpdate(
            sessionDataSource = SessionDataEntity(
                memberId = "",
                authToken = "",
                cashBalance = 0f,
                bonusBalance = 0f,
                status = 0,
                currency = "",
                isUpdated = false,
                jackpot = -1
            )
        )
        sessionDataSource.setLoading(false)
    }
}
