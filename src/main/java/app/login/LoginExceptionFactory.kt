/*
 * Turns a failed login's HTTP status and parsed error body into a typed LoginException. A 406 is
 * handled first. Otherwise the body's first error string is compared, in a fixed order, with the
 * errorString of each exception type, built on the fly only to read that string. The first match
 * wins and anything unmatched becomes Generic. Private helpers extract the message and the
 * remaining-attempt count.
 */
package app.login

import app.account.entity.ResponseError
import com.velnedex.ballybet.shared.models.exception.LoginException

object LoginExceptionFactory {
    /**
     * Order matters: a 406 skips the message checks, and the looser AccountCloseGeneric contains
     * test runs last so exact matches win.
     */
    fun toLoginException(statusCode: Int, response: ResponseError?): LoginException =
        when {
            // A 406 is only ever terms and conditions, a KYC failure or generic
            statusCode == 406 -> {
                val errorMessage = getErrorMessage(response)
                when {
                    errorMessage.contains("Member must agree terms and conditions") ->
                        LoginException.TermsAndConditions()

                    // Any KYC status substring found in the message selects KycFailure, checked
                    // only after the terms text.
                    LoginException.KycFailure.kycStatuses.any { errorMessage.contains(it) } ->
                        LoginException.KycFailure()

                    else -> LoginException.Generic()
                }
            }

            // A nonzero count from getRemainingAttempts selects the variant carrying it, for
            // example arguments [x, 3.0] giving 3; a zero count goes to the next branch.
            getErrorMessage(response) == LoginException.InvalidCredentials().errorString &&
                getRemainingAttempts(response) != 0 ->
                LoginException.InvalidCredentialsWithAttempts(getRemainingAttempts(response))

            getErrorMessage(response) == LoginException.InvalidCredentials().errorString &&
                getRemainingAttempts(response) == 0 ->
                LoginException.InvalidCredentials()

            getErrorMessage(response) == LoginException.ExceededMaxLoginAttempts().errorString ->
                LoginException.ExceededMaxLoginAttempts()

            getErrorMessage(response) == LoginException.AccountBanned().errorString ->
                LoginException.AccountBanned()

            getErrorMessage(response) == LoginException.LoginBlocked().errorString ->
                LoginException.LoginBlocked()

            getErrorMessage(response) == LoginException.AccountClosedSelfExclusion().errorString ->
                LoginException.AccountClosedSelfExclusion(response?.memberClosureEndDate.orEmpty())

            // AccountCoolOff is built with an empty date solely to read its errorString.
            getErrorMessage(response) == LoginException.AccountCoolOff("").errorString -> {
                // The end date is the first argument of the first detail, used only when it is a
                // String, otherwise empty.
                val selfExclusionEndDate = response?.details?.get(0)?.arguments?.get(0) as? String

                LoginException.AccountCoolOff(selfExclusionEndDate.orEmpty())
            }

            getErrorMessage(response) == LoginException.UsernameLengthInvalid().errorString ->
                LoginException.UsernameLengthInvalid()

            getErrorMessage(response) == LoginException.PasswordLengthInvalid().errorString ->
                LoginException.PasswordLengthInvalid()

            getErrorMessage(response) == LoginException.UsernamePasswordRequired().errorString ->
                LoginException.UsernamePasswordRequired()

            getErrorMessage(response) == LoginException.StrongAuthFailed().errorString -> {
                // The attempt count comes from the second argument when there are two or more, or
                // the first when there is exactly one; for example [a, 2.0] gives 2.
                when (val loginAttempt = response?.details?.get(0)?.arguments) {
                    null -> LoginException.StrongAuthFailed(null)
                    else -> {
                        if (loginAttempt.size > 1) {
                            (loginAttempt[1] as? Double)?.toInt()?.let {
                                LoginException.StrongAuthFailed(attemptsRemain = it)
                            } ?: (loginAttempt[1] as? Int).let {
                                LoginException.StrongAuthFailed(attemptsRemain = it)
                            }
                        } else if (loginAttempt.size == 1) {
                            (loginAttempt[0] as? Double)?.toInt()?.let {
                                LoginException.StrongAuthFailed(attemptsRemain = it)
                            } ?: (loginAttempt[0] as? Int).let {
                                LoginException.StrongAuthFailed(attemptsRemain = it)
                            }
                        } else {
                            LoginException.StrongAuthFailed(null)
                        }
                    }
                }
            }

            getErrorMessage(response) == LoginException.AccountCloseFailedKyc().errorString ->
                LoginException.AccountCloseFailedKyc()

            getErrorMessage(response) == LoginException.AccountCloseNoReason().errorString ->
                LoginException.AccountCloseNoReason()

            getErrorMessage(response) == LoginException.AccountCloseExclusionStatus().errorString ->
                LoginException.AccountCloseExclusionStatus()

            getErrorMessage(response) == LoginException.AccountCloseInvalidNie().errorString ->
                LoginException.AccountCloseInvalidNie()

            // Substring match, so any message containing this text that missed the exact checks
            // above lands here.
            getErrorMessage(response).contains(LoginException.AccountCloseGeneric().errorString) ->
                LoginException.AccountCloseGeneric()

            else -> LoginException.Generic()
        }

    /**
     * Only the first entry of the error list is used.
     */
    private fun getErrorMessage(response: ResponseError?): String = response?.error?.firstOrNull().orEmpty()

    private fun getRemainingAttempts(response: ResponseError?): Int {
        // Fewer than two arguments, or any missing level, counts as zero remaining attempts.
        val arguments = response?.details?.get(0)?.arguments?.takeIf { it.size > 1 } ?: return 0
        return (arguments[1] as? Double)?.toInt() ?: (arguments[1] as? Int) ?: 0
    }
}
