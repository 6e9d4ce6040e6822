package events

import android.content.Context
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType

/**
 * Receives the side menu's clicks: menu events, relative links, and the menu's analytics.
 * (app/tracking4/SoldaVanEventHandler.java is this interface's compiled form under other member names.)
 */
interface SoldaVanEventHandler {
    fun openRelativeUrl(context: Context, relativeUrl: String, isExternal: Boolean)

    fun trackEvent(eventName: FireBaseEventProperty.EventName, eventLabel: FireBaseEventProperty.Label)

    fun trackMenuItem(eventTitle: String)

    fun handleEvent(context: Context, type: SoldaVanEventType, isExternal: Boolean = false, url: String? = null)
}
