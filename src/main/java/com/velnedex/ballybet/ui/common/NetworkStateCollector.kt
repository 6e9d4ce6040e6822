package com.velnedex.ballybet.ui.common

import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.networkchecker.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects network status updates and updates the network notification view.
 *
 * @property activity Used for context and to access activity components.
 * @property scope Coroutine scope for launching coroutines.
 */
class NetworkStateCollector(
    private val activity: BaseVerticalActivity,
    private val scope: CoroutineScope
) : FlowCollector<NetworkStatus?> {
    /**
     * Only the connected status and the third declared status change the view; null and every
     * other status are ignored.
     */
    override suspend fun emit(value: NetworkStatus?) {
        when {
            value == NetworkStatus.CONNECTED -> {
                activity.viewModel.notifyNetworkConnected()
                // The two trailing flags are true only on the connected path, and the view call
                // runs after the view model has been told.
                activity.networkNotificationView.showNotification(
                    activity.getString(R.string.network_notification_connected),
                    R.drawable.ic_network_connected,
                    true,
                    true,
                    scope
                )
            }

            // The status declared third in NetworkStatus
            value?.ordinal == 2 -> {
                // The view model is not notified here, only on the connected path, and both flags
                // are false.
                activity.networkNotificationView.showNotification(
                    activity.getString(R.string.network_notification_disconnected),
                    R.drawable.ic_network_disconnected,
                    false,
                    false,
                    scope
                )
            }
        }
    }
}
