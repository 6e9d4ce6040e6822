package delegate

import java.util.Locale

/**
 * The navigation and XMPP actions a vertical (casino, sports) hands to its view model; each vertical view
 * model is its own delegate.
 */
interface NavigationDelegate {
    /**
     * Acts on an XMPP state label: an expired geo token re-runs the location check, any other label
     * becomes an XMPP popup.
     */
    fun genericActionForXmpp(event: String)

    /**
     * The last-logged-in text for the toast, built from the localised texts passed in.
     */
    fun formatLastLoggedInText(
        timeUnitMap: Map<String, String>,
        lastLoggedInTime: String,
        elapsedTimeText: String,
        lastLoggedInSession: String,
        locale: Locale
    ): String
}
