package app.navigation5

import app.sdk.testSdk
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteResolverTest {

    @Test
    fun `a path of a casino screen has a route, one opened outside the casino graph or unknown has none`() {
        val resolver = RouteResolver(testSdk())

        assertTrue(resolver.hasRoute("/game-play/starburst"))
        assertTrue(resolver.hasRoute("https://casino.example/promotion-info/summer"))
        // login and deposit open outside the graph (no destination), so the casino routes don't take them
        assertFalse(resolver.hasRoute("/login"))
        assertFalse(resolver.hasRoute("/sports/football"))
    }
}
