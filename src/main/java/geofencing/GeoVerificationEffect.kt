package geofencing

/**
 * One-shot effects of the geo verification screen.
 */
sealed class GeoVerificationEffect {
    /**
     * The state is chosen and the geofence still has to be checked: the screen goes on to the
     * vertical selection of that state.
     */
    data object Navigate : GeoVerificationEffect()
}
