/*
 * Turns broadcasts carrying an XMPP debug message into login-flow events. The constructor
 * registers a receiver. Each received string is formatted by the mapper with the current member's
 * login id, then emitted on the XMPP event flow from a coroutine in the lifecycle scope. The
 * receiver is unregistered when that scope's job completes.
 */
package com.velnedex.ballybet.common.push.xmppdebugnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.android.registerReceiverCompat
import androidx.lifecycle.LifecycleCoroutineScope
import events.EventHandler
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import xmppdebug.XmppDebugNotificationMapper
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.session.MemberSessionStore

/**
 * Receives XMPP debug broadcasts and forwards them as events to the event handler
 */
class XmppDebugNotificationBroadcastReceiverManager internal constructor(
    val xmppDebugNotificationMapper: XmppDebugNotificationMapper,
    val eventHandler: EventHandler,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val loginDataStorageApi: MemberSessionStore,
    context: Context
) {

    /**
     * Held in a field so the same instance is both registered and unregistered.
     */
    private val xmppDebugNotificationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Extract data included in the Intent
            intent?.let { it ->
                val message = it.getStringExtra("XMPP_MESSAGE_KEY")

                // Intents without this string extra are ignored.
                message?.let { message ->

                    val loginId = loginDataStorageApi.getMemberData()?.loginId ?: 0
                    // With no stored member data, loginId falls back to 0, so the mapper receives
                    // "0".
                    val xmppEvent = xmppDebugNotificationMapper.formatXmppMessage(
                        message,
                        loginId.toString()
                    )
                    // emit is launched in a coroutine because onReceive cannot suspend.
                    lifecycleCoroutineScope.launch {
                        eventHandler.emit(LoginFlowEvent.XmppEvent(xmppEvent), EventFlowType.XmppEventFlow.instance)
                    }
                }
            }
        }
    }

    init {
        // Registered with the given context until the lifecycle scope ends at destroy.
        context.registerReceiverCompat(xmppDebugNotificationBroadcastReceiver, IntentFilter("action.xmpp.debug.notification"), false)
        // Ties unregistration to the scope's job, so the receiver lives no longer than the
        // lifecycle.
        lifecycleCoroutineScope.coroutineContext.job.invokeOnCompletion { context.unregisterReceiver(xmppDebugNotificationBroadcastReceiver) }
    }
}
