package app.routing

import app.date.DateUtils
import app.features.FeatureSet
import com.velnedex.ballybet.features.account.config.AccountFeatures
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk
import java.util.Locale
import java.util.TimeZone

/** The last-login toast: sent only with the account's last-login toast feature on and an earlier login to show. */
@RunWith(RobolectricTestRunner::class)
class LastLoginToastProviderTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun aToastOfTheFormattedLoginGoesOutOnlyWithTheFeatureOnAndAnEarlierLogin() = runBlocking {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
        val account = FeatureSet("account", mapOf(AccountFeatures.SHOW_LAST_LOGIN_TOAST to false), false)
        val sdk = Sdk(listOf(account))
        val provider = LastLoginToastProvider(DateUtils(), sdk)

        provider.setLastLoggedIn("1714571100000")
        sdk.setFeatureEnabled(account, AccountFeatures.SHOW_LAST_LOGIN_TOAST, true)
        provider.setLastLoggedIn(null)
        provider.setLastLoggedIn("0")
        provider.setLastLoggedIn("1714657500000")

        assertEquals("May 2, 2024 - 1:45 PM", provider.flow().first())
    }
}
