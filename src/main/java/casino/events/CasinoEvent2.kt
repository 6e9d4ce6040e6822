package casino.events

/**
 * One-shot casino screen events. Objects carry no data, and data classes carry the URL or reason
 * they need.
 */
sealed class CasinoEvent2 {

    object Close : CasinoEvent2()

    object Back : CasinoEvent2()

    object Refresh : CasinoEvent2()

    data class LaunchReward(val rewardUrl: String) : CasinoEvent2()

    data class LaunchOffer(val offerUrl: String) : CasinoEvent2()

    object Retry : CasinoEvent2()

    /**
     * Holds the reason text for the geolocation failure dialog.
     */
    data class GeoFailedShowDialog(
        val reason: String
    ) : CasinoEvent2()

    object Dismissed : CasinoEvent2()
}
