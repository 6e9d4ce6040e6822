/*
 * Watches internet-capable Wi-Fi or cellular networks through Android connectivity callbacks and
 * republishes what it sees. onAvailable and onLost emit CONNECTED or DISCONNECTED to statusFlow in
 * coroutines on lifecycleScope. onCapabilitiesChanged compares a bandwidth snapshot with the
 * previous one and, on a difference, schedules DetectorNotifyRunnable three seconds later on a
 * single-thread executor, cancelling any pending run. networkRequest and networkCallback are
 * public so a caller can register them with ConnectivityManager, since nothing here registers
 * them.
 */
package com.velnedex.ballybet.features.networkchecker

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import androidx.lifecycle.LifecycleCoroutineScope
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import networkinfo.NetworkBandwidth

class NetworkProviderChangeDetector(
    val context: Context,
    val lifecycleScope: LifecycleCoroutineScope
) {
    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a value
     * emitted with no collectors is dropped.
     */
    val statusFlow = MutableSharedFlow<NetworkStatus>()

    val changeFlow = MutableSharedFlow<Unit>()

    /**
     * The change test uses != on NetworkBandwidth, so its equality decides what counts as a
     * change.
     */
    private var lastBandwidth: NetworkBandwidth? = null
    var status: NetworkStatus? = null
    private var recheckFuture: ScheduledFuture<*>? = null
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * The order matters because firstOrNull picks Wi-Fi over cellular when a network reports both.
     */
    private val transportTypes = listOf(TRANSPORT_WIFI, TRANSPORT_CELLULAR)

    /**
     * When several transport types are added, a network with any one of them matches, as long as
     * it also has internet capability.
     */
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .apply { transportTypes.forEach { addTransportType(it) } }
        .build()

    val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            fireNetworkStatusChangeEvent(status = NetworkStatus.CONNECTED)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Networks with neither transport are ignored and leave lastBandwidth untouched.
            transportTypes.firstOrNull { networkCapabilities.hasTransport(it) }?.let { transportType ->
                val bandwidth = NetworkBandwidth(
                    upBandwidth = networkCapabilities.linkUpstreamBandwidthKbps,
                    downBandwidth = networkCapabilities.linkDownstreamBandwidthKbps,
                    transportType = transportType
                )
                if (bandwidth != lastBandwidth) {
                    lastBandwidth = bandwidth
                    // Rescheduling debounces the notification, so changes at 0 s and 2 s produce
                    // one run at 5 s.
                    recheckFuture?.cancel(true)
                    recheckFuture = executor.schedule(
                        DetectorNotifyRunnable(this@NetworkProviderChangeDetector), 3, TimeUnit.SECONDS
                    )
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            fireNetworkStatusChangeEvent(status = NetworkStatus.DISCONNECTED)
        }
    }

    /**
     * The status parameter shadows the field, which stays unchanged, and the coroutine is
     * cancelled with the lifecycle.
     */
    private fun fireNetworkStatusChangeEvent(status: NetworkStatus, delayMillis: Long = 0L) {
        lifecycleScope.launch {
            delay(delayMillis)
            statusFlow.emit(status)
        }
    }

}
