/*
 * Reloads the member result and maps its response code to an UpdateMemberResult. On success, a
 * present member is processed and the progress state is set loading and refreshed. On failure,
 * code 9999 gives a generic error, and any other code logs the user out before the error is
 * mapped.
 */
package com.velnedex.ballybet.features.account.domain.usecases.updatemember

import app.account.api.ProgressState
import app.account.api.ResultSource
import member.UpdateMemberUseCaseContract
import logout.LogoutActionsHelper2
import app.network4.SuccessCodeRange
import memberupdate.UpdateMemberResult
import app.login.LoginExceptionFactory
import com.velnedex.ballybet.shared.models.exception.LoginException

class UpdateMemberUseCase(
    private val memberDataSource: ResultSource,
    private val sessionDataSource: ProgressState,
    private val logoutActionsHelper: LogoutActionsHelper2,
) : UpdateMemberUseCaseContract {

    /**
     * The response's fields are read directly inside the with block, and the if/else expression is
     * the return value.
     */
    override suspend fun updateMember() = with(memberDataSource.getResult()) {
        if (responseCode in SuccessCodeRange.successRange) {
            memberEntity?.let { result ->
                memberDataSource.processResult(result)
                sessionDataSource.apply {
                    setLoading(true)
                    refreshStatus()
                }
            }

            // Success is reported even when memberEntity was null.
            UpdateMemberResult(true, LoginException.Irrelevant(null))
        } else {
            if (responseCode == 9999) {
                UpdateMemberResult(false, LoginException.Generic(null))
            } else {
                // Logout runs before the result is built, so callers get the failure only after
                // the logout.
                logoutActionsHelper.logout()
                UpdateMemberResult(false, LoginExceptionFactory.toLoginException(responseCode, error))
            }
        }
    }
}
