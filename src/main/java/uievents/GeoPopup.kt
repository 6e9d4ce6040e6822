package uievents

/**
 * GeoDismissed and GeoUnspecified both hide geo dialogs; only GeoUnspecified marks geolocation as
 * not applying at all.
 */
sealed class GeoPopup {
    /** Show a dialog explaining why proceeding is restricted. */
    data class GeoComplyDeniedPopup(val reason: String) : GeoPopup()

    /** Show location permission dialog. */
    data class GeoLocationPopup(val reason: String?) : GeoPopup()

    /** System supports Geolocation, displays a progress indicator over the whole app. */
    object GeoPending : GeoPopup()

    /** Don't show any Geo dialog on the screen. */
    object GeoDismissed : GeoPopup()

    /** Hide all geo dialogs because geolocation is not applicable to the app or system. */
    object GeoUnspecified : GeoPopup()
}
