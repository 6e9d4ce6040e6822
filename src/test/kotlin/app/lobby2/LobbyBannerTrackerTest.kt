package app.lobby2

import app.casino.analytics.CasinoTrackerHandlerProvider
import app.currency.model.CasinoEventDetails
import casino.tracker.CasinoTrackerHolder
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.Action
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.EventName
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.Label
import org.junit.Assert.assertEquals
import org.junit.Test

class LobbyBannerTrackerTest {
    private val sent = mutableListOf<Pair<EventName, CasinoEventDetails>>()
    private val tracker = LobbyBannerTracker(CasinoTrackerHolder(object : CasinoTrackerHandlerProvider {
        override fun trackEvent(eventName: EventName, eventDetails: CasinoEventDetails) {
            sent += eventName to eventDetails
        }
    }))

    @Test
    fun bannerClicksArePromotionalBeforeVideoAndStaticOtherwise() {
        tracker.trackBannerClick("a", 1, isVideo = true, bannerSubtype = true)
        tracker.trackBannerClick("b", 2, isVideo = true, bannerSubtype = false)
        tracker.trackBannerClick("c", 3, bannerSubtype = false)
        assertEquals(
            listOf(EventName.CLICK_PROMOTIONAL_BANNER to Label.PROMOTIONAL_BANNER, EventName.CLICK_VIDEO_BANNER to Label.VIDEO_BANNER,
                EventName.CLICK_STATIC_BANNER to Label.STATIC_BANNER),
            sent.map { it.first to it.second.label },
        )
        assertEquals("3", sent.last().second.position?.value)
    }

    @Test
    fun lastPlayedGameIsAViewTheFirstTimeAndAClickAfter() {
        tracker.trackLastPlayedGame("slots", isFirstView = true)
        tracker.trackLastPlayedGame("slots", isFirstView = false)
        assertEquals(listOf(EventName.VIEW_LAST_PLAYED_GAME to Action.VIEW, EventName.CLICK_LAST_PLAYED_GAME to Action.CLICK),
            sent.map { it.first to it.second.action })
        assertEquals("slots", sent.first().second.name?.value)
    }
}
