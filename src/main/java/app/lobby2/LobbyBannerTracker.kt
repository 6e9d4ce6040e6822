/*
 * Sends casino lobby analytics events through the tracker holder: banner clicks, lobby clicks,
 * last-played-game views, clicks and dismissals, and game tile clicks. Each public method picks an
 * EventName and builds a CasinoEventDetails with category, action and label, then hands both to
 * trackEvent, which forwards them to casinoTrackerHandlerProvider. The banner and last-played-game
 * choices are made twice, once for the event name and once for the label or action, so each pair
 * of rules must be kept in step.
 */
package app.lobby2

import casino.tracker.CasinoTrackerHolder
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.Action
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.Category
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.EventName
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.Label
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.Name
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.Position
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty.Section
import app.currency.model.CasinoEventDetails

class LobbyBannerTracker(
    private val lobbyTracker: CasinoTrackerHolder
) {

    /**
     * Java callers get an extra overload without isVideo, taking bannerName, index and
     * bannerSubtype.
     */
    @JvmOverloads
    fun trackBannerClick(
        bannerName: String,
        index: Int,
        isVideo: Boolean? = null,
        bannerSubtype: Boolean,
    ) {
        // Promotional subtype wins over video, so bannerSubtype true with isVideo true gives
        // CLICK_PROMOTIONAL_BANNER; a null isVideo counts as not video and gives
        // CLICK_STATIC_BANNER.
        val eventName = when {
            bannerSubtype -> EventName.CLICK_PROMOTIONAL_BANNER
            isVideo == true -> EventName.CLICK_VIDEO_BANNER
            else -> EventName.CLICK_STATIC_BANNER
        }

        trackEvent(
            setEventName = eventName,
            setEventProperty = setPromoEventProperty(
                bannerName = bannerName,
                index = index,
                isVideo = isVideo,
                bannerSubtype = bannerSubtype
            )
        )
    }

    fun trackLobbyClick(
        eventName: EventName,
        label: Label
    ) {
        trackEvent(
            setEventName = eventName,
            setEventProperty = setLobbyEventProperty(
                label = label
            )
        )
    }

    fun trackLastPlayedGame(
        gameName: String,
        isFirstView: Boolean
    ) {
        // True means the bar was shown, giving a view event; false means it was tapped.
        val eventName = if (isFirstView) {
            EventName.VIEW_LAST_PLAYED_GAME
        } else {
            EventName.CLICK_LAST_PLAYED_GAME
        }
        trackEvent(
            setEventName = eventName,
            setEventProperty = setLastPlayedGameEventProperty(
                gameName = gameName,
                isFirstView = isFirstView
            )
        )
    }

    /**
     * A lobby game tile tapped: the game, its place in its section and the section's title.
     */
    fun trackGameClick(
        gameName: String,
        position: Int,
        gameSection: String
    ) {
        // The position is sent as text inside a PromoPosition, for example 3 becomes "3", the same
        // form used for banner indexes.
        trackEvent(
            setEventName = EventName.CLICK_GAME,
            setEventProperty = CasinoEventDetails(
                category = Category.APP_LOBBY,
                action = Action.CLICK,
                label = Label.GAME,
                name = Name.RawValue(gameName),
                section = Section.EventSection(gameSection),
                position = Position.PromoPosition(position.toString())
            )
        )
    }

    /**
     * The last played game bar closed by the member.
     */
    fun trackDismissLastPlayedGame() {
        // No name or position is sent, only category, action and label.
        trackEvent(
            setEventName = EventName.DISMISS_LAST_PLAYED_GAME,
            setEventProperty = CasinoEventDetails(
                category = Category.APP_LAST_PLAYED_GAME,
                action = Action.CLICK,
                label = Label.LAST_PLAYED_GAME
            )
        )
    }

    private fun trackEvent(
        setEventName: EventName,
        setEventProperty: CasinoEventDetails
    ) {
        // Every event from this class passes through this single call.
        lobbyTracker.casinoTrackerHandlerProvider.trackEvent(
            eventName = setEventName,
            eventDetails = setEventProperty
        )
    }

    private fun setPromoEventProperty(
        bannerName: String,
        index: Int,
        isVideo: Boolean? = null,
        bannerSubtype: Boolean
    ) : CasinoEventDetails {
        return CasinoEventDetails(
            category = Category.APP_LOBBY,
            action = Action.CLICK,
            label = when {
                // Same order as the event name in trackBannerClick; changing one without the other
                // would pair a promotional event with a video or static label.
                bannerSubtype -> Label.PROMOTIONAL_BANNER
                isVideo == true -> Label.VIDEO_BANNER
                else -> Label.STATIC_BANNER
            },
            name = Name.RawValue(bannerName),
            position = Position.PromoPosition(
                index.toString()
            )
        )
    }

    private fun setLobbyEventProperty(
        label: Label
    ) : CasinoEventDetails {
        // Carries no name or position; the caller's label is the only part that says what was
        // clicked.
        return CasinoEventDetails(
            category = Category.APP_LOBBY,
            label = label,
            action = Action.CLICK
        )
    }

    private fun setLastPlayedGameEventProperty(
        gameName: String,
        isFirstView: Boolean
    ) : CasinoEventDetails{
        return CasinoEventDetails(
            category = Category.APP_LAST_PLAYED_GAME,
            label = Label.LAST_PLAYED_GAME,
            action = if(isFirstView) Action.VIEW else Action.CLICK,
            name = Name.RawValue(
                gameName
            )
        )
    }
}
