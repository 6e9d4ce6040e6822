package networkinfo

/**
 * The link speeds, in kbps, and the transport (NetworkCapabilities.TRANSPORT_*) of a network.
 */
data class NetworkBandwidth(
    val upBandwidth: Int,
    val downBandwidth: Int,
    val transportType: Int
)
