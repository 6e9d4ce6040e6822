package casino

/**
 * A popup that the casino asks its host to show: [Web] or [GeoComplyFailedPopup].
 */
sealed class CasinoPopup : OverlayDestination()
