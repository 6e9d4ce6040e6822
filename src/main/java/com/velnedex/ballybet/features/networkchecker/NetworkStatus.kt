package com.velnedex.ballybet.features.networkchecker

/**
 * Whether a network with internet capability is available.
 */
enum class NetworkStatus {
    CONNECTED,
    DISCONNECTED
}
