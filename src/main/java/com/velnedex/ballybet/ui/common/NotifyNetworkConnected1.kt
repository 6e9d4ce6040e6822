/*
 * Restarts the XMPP connection in the network-available reconnection state when the manager has a
 * reconnect pending; otherwise nothing happens.
 */
package com.velnedex.ballybet.ui.common

import com.velnedex.ballybet.features.network.xmpp.model.XmppReconnectionState

internal class NotifyNetworkConnected1(private val viewModel: BaseVerticalViewModel) {

    suspend operator fun invoke() {
        val xmppManager = viewModel.verticalManagerProvider.xmppManager
        if (xmppManager.reconnectPending) {
            xmppManager.startXmppConnection(XmppReconnectionState.RECONNECTING_ON_NETWORK_AVAILABLE)
        }
    }
}
