package casino

/**
 * Item that informs host about geolocation is failed.
 *
 * @param errorMessage - error message
 */
data class GeoComplyFailedPopup(
    val errorMessage: String
) : CasinoPopup()
