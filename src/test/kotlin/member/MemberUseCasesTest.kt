package member

import app.config2.CurrencyConfiguration
import app.di.AppComponent
import app.emailverification.EmailVerifiedUseCase
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.core.managers.configuration.AppConfigurationManager
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The vertical view models' member, last login, balance and member update use cases as the app's component builds them. */
@RunWith(RobolectricTestRunner::class)
class MemberUseCasesTest {
    private val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
    private val backend = BackendStandIn().also { component.keyValueStorageProvider.get().put(it.environment, "environment") }
    private val loginStorage = component.loginStorageProvider.get()

    @After
    fun stop() = backend.close()

    private fun storeMember(emailVerified: String? = "0", lastLoggedInMillis: String? = null) = loginStorage.setMemberData(
        MemberStorageEnvelope(7, emailVerified, null, lastLoggedInMillis, "player", null, 1, null, null, null, true, false,
            null, null, null, null, null, null))

    @Test
    fun theMemberIsTheStoredOne_aVerificationIsUnderWayOnceThePopupWasShown() {
        val repository = component.memberUseCaseProvider.get().repository
        assertNull(repository.memberEnvelope())
        storeMember(emailVerified = "0")
        assertEquals("0", repository.memberEnvelope()?.emailVerified)
        assertFalse(repository.hasPendingVerification())
        EmailVerifiedUseCase(loginStorage)()
        assertTrue(repository.hasPendingVerification())
    }

    @Test
    fun theLastLoginIsTheStoredMembersEarlierLogin_noneWithoutOne() {
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            Locale.setDefault(Locale.US)
            val lastLogin = component.lastLoggedInUseCaseProvider.get()
            assertNull(lastLogin.getLastLoggedIn(false))
            storeMember(lastLoggedInMillis = "0")
            assertNull(lastLogin.getLastLoggedIn(false))
            storeMember(lastLoggedInMillis = "1714571100000")
            assertEquals("May 1, 2024 - 1:45 PM", lastLogin.getLastLoggedIn(false))
        } finally {
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theRealBalanceIsTheSessionsBalanceInTheMembersCurrencyAndTheStoredEnvironmentsLocale() {
        // The site's currency file (not served by the stand-in) would give the currency; the stand-in's locale is en-US.
        (component.configRepositoryProvider.get() as AppConfigurationManager).currencyConfiguration = CurrencyConfiguration("EUR", "€", null)
        component.progressStateProvider.get().setProgress(1234.5f)
        assertEquals("€1,234.50", component.realBalanceUseCaseProvider.get().get(isPreFetch = true))
    }

    @Test
    fun aMemberUpdateTheBackendRefusesLogsTheMemberOut() = runBlocking {
        // The stand-in serves no api/member: the fetch fails with its 404, which is not 9999.
        val session = component.progressStateProvider.get()
        session.setLoading(true)
        val result = component.updateMemberUseCaseProvider.get().updateMember()
        assertFalse(result.isUpdated)
        assertFalse(session.progressFlow.value)
        assertSame(component.updateMemberUseCaseProvider.get(), component.sessionStateHolderProvider.get())
    }
}
