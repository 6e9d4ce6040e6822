package app.account

import app.features.FeatureSet
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.features.account.domain.usecases.member
import com.velnedex.ballybet.shared.models.exception.LoginException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk

@RunWith(RobolectricTestRunner::class)
class OtpSetupCheckerTest {

    private fun checker(otpSetupRequired: Boolean): OtpSetupChecker {
        val features = FeatureSet("account", mapOf(AccountFeatures.OTP_SETUP_REQUIRED to otpSetupRequired), false)
        return OtpSetupChecker(Sdk(listOf(features)))
    }

    @Test
    fun `setup is required only when the feature is on and the member is onboarding`() {
        assertTrue(checker(true).isOtpSetupRequired(member(mfaOnboarding = true)))
        assertFalse(checker(true).isOtpSetupRequired(member(mfaOnboarding = null)))
        assertFalse(checker(false).isOtpSetupRequired(member(mfaOnboarding = true)))
    }

    @Test
    fun `the setup result carries the member's onboarding flag`() {
        val result = checker(true).buildOtpSetupResult(mfaOnboarding = true, success = false)

        assertFalse(result.success)
        assertEquals(LoginException.OtpSetupRequired(mfaOnboarding = true), result.exception)
    }
}
