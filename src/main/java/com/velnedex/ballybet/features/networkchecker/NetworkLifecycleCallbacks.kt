/*
 * Activity lifecycle callbacks that tie the detector's network callback to the foreground
 * activity, registering a request on each resume and unregistering it on each pause.
 * networkStatusFlow only exposes the detector's statusFlow, so statuses from the detector's
 * callback and from the resume check reach the same collectors.
 */
package com.velnedex.ballybet.features.networkchecker

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import network.NetworkChangeDetector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import logging.Logger

class NetworkLifecycleCallbacks(
    private val networkProviderChangeDetector: NetworkProviderChangeDetector,
    ipChangeChecker: IpChangeChecker
) : NetworkChangeDetector {

    override val networkStatusFlow: SharedFlow<NetworkStatus>
        get() = networkProviderChangeDetector.statusFlow

    override fun onActivityResumed(activity: Activity) {
        val context = networkProviderChangeDetector.context
        val connectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // Pairs with the unregister in onActivityPaused, so each resume registers the detector's
        // callback afresh.
        connectivityManager?.requestNetwork(
            networkProviderChangeDetector.networkRequest,
            networkProviderChangeDetector.networkCallback
        )
        val activeConnectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // When there is no active network, DISCONNECTED is recorded after a 200 ms wait. It is
        // emitted only if the stored status was different, so repeated resumes while offline emit
        // nothing new.
        activeConnectivityManager?.activeNetwork ?: run {
            // If network is disconnected
            networkProviderChangeDetector.lifecycleScope.launch {
                delay(200)
                val curr = networkProviderChangeDetector.status
                if (curr != NetworkStatus.DISCONNECTED) {
                    networkProviderChangeDetector.statusFlow.emit(NetworkStatus.DISCONNECTED)
                }
                networkProviderChangeDetector.status = NetworkStatus.DISCONNECTED
            }
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityPaused(activity: Activity) {
        try {
            val connectivityManager = ContextCompat.getSystemService(
                networkProviderChangeDetector.context,
                ConnectivityManager::class.java
            )
            // The catch covers unregistering a callback that isn't registered, for example a pause
            // with no earlier registration; the error is logged, not rethrown.
            connectivityManager?.unregisterNetworkCallback(networkProviderChangeDetector.networkCallback)
        } catch (e: IllegalArgumentException) {
            Logger.error(e)
        }
    }
}
