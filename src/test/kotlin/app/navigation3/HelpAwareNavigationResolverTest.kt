package app.navigation3

import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import help.HelpUrlProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpAwareNavigationResolverTest {

    private val resolver = HelpAwareNavigationResolver(object : HelpUrlProvider {
        override fun helpUrl() = "https://help.example/hc"
    })

    @Test
    fun linksResolveToTheirAppRoutes() {
        assertEquals(NavigationRoute.SportsRoute, resolver.resolve("sports"))
        assertEquals(NavigationRoute.CasinoRoute, resolver.resolve("casino"))
        assertEquals(NavigationRoute.LoginRoute(), resolver.resolve("https://site.example/login?next=1"))
        assertEquals(NavigationRoute.LoginRoute(), resolver.resolve("quick-login"))
        assertEquals(NavigationRoute.RegistrationRoute, resolver.resolve("oxa"))
        assertEquals(NavigationRoute.DepositRoute, resolver.resolve("paymentsLobby"))
        assertEquals(NavigationRoute.OtpSetupRoute, resolver.resolve("account/otp-setup"))
        assertNull(resolver.resolve("promotions"))
    }

    @Test
    fun helpLinksAreNeverResolvedEvenWhenTheyHoldARoute() {
        assertNull(resolver.resolve("https://help.example/hc/login"))
        assertFalse(resolver.canResolve("https://help.example/hc/deposit"))
        assertTrue(resolver.canResolve("deposit"))
    }

    @Test
    fun depositLinksToLimitsOrSuccessPagesAreNotDepositRoutes() {
        assertEquals(NavigationRoute.DepositRoute, resolver.resolve("myaccount/deposit"))
        assertNull(resolver.resolve("deposit/depositSuccessful"))
        assertNull(resolver.resolve("responsible-gaming#deposit-limits"))
        assertNull(resolver.resolve("myaccount/depositlimits"))
        assertEquals(NavigationRoute.DepositRoute, resolver.resolve("deposit"))
    }
}
