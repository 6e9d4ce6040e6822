package app.login

import app.account.entity.ResponseError
import com.google.gson.Gson
import com.velnedex.ballybet.shared.models.exception.LoginException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginExceptionFactoryTest {
    private fun error(json: String) = Gson().fromJson(json, ResponseError::class.java)

    @Test
    fun invalidCredentialsCarryTheRemainingAttemptsWhenThereAreAny() {
        val withAttempts = error("""{"error":["member.invalid.credentials"],"details":[{"arguments":["x",2.0]}]}""")
        assertEquals(LoginException.InvalidCredentialsWithAttempts(2), LoginExceptionFactory.toLoginException(401, withAttempts))
        val none = error("""{"error":["member.invalid.credentials"],"details":[{"arguments":["x"]}]}""")
        assertTrue(LoginExceptionFactory.toLoginException(401, none) is LoginException.InvalidCredentials)
    }

    @Test
    fun strongAuthFailureReadsTheAttemptCountFromItsOnlyArgument() {
        val response = error("""{"error":["failed.second.factor"],"details":[{"arguments":[1.0]}]}""")
        assertEquals(LoginException.StrongAuthFailed(attemptsRemain = 1), LoginExceptionFactory.toLoginException(401, response))
    }

    @Test
    fun status406IsTermsKycOrGeneric() {
        val terms = error("""{"error":["Member must agree terms and conditions first"]}""")
        assertTrue(LoginExceptionFactory.toLoginException(406, terms) is LoginException.TermsAndConditions)
        assertTrue(LoginExceptionFactory.toLoginException(406, null) is LoginException.Generic)
    }

    @Test
    fun coolOffTakesItsEndDateAndUnknownErrorsAreGeneric() {
        val coolOff = error("""{"error":["${LoginException.AccountCoolOff("").errorString}"],"details":[{"arguments":["2027-01-01"]}]}""")
        assertEquals(LoginException.AccountCoolOff("2027-01-01"), LoginExceptionFactory.toLoginException(401, coolOff))
        assertTrue(LoginExceptionFactory.toLoginException(401, error("""{"error":["nope"]}""")) is LoginException.Generic)
    }
}
