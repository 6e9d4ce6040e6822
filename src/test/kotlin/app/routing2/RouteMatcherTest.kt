package app.routing2

import app.sports.SportsTab
import com.velnedex.ballybet.sports_contract.navigation.model.SportsTabType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteMatcherTest {
    @Test
    fun aDeepLinkPathMapsToTheTabItEndsWith() {
        assertEquals(SportsTab.Live, RouteMatcher.findByPath("https://sports.example/#in-play"))
        assertEquals(SportsTab.Bets, RouteMatcher.findByPath("/#bethistory"))
        assertEquals(SportsTabType.HOME, RouteMatcher.findByPath("/en/#home")?.tabType)
        assertNull(RouteMatcher.findByPath("/#event/123"))
    }

    @Test
    fun aNameMatchesOnlyATabsWholePath() {
        assertEquals(SportsTab.Explore, RouteMatcher.findByName("/#sports/a-z"))
        assertNull(RouteMatcher.findByName("#sports/a-z"))
        assertNull(RouteMatcher.findByName(null))
    }
}
