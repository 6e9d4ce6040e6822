/*
 * Turns login-flow events into casino events. Two coroutines in the given lifecycle scope collect
 * the web-view-closed and deposit-success flows from the event handler. They emit the matching
 * CasinoEvent on eventFlow, and stop when that scope is cancelled.
 */
package com.velnedex.ballybet.ui.features.casino.events

import events.EventsApi
import androidx.lifecycle.LifecycleCoroutineScope
import events.EventHandler
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import com.velnedex.ballybet.casino.contracts.events.CasinoEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GeneralEventsApiImpl(lifecycleCoroutineScope: LifecycleCoroutineScope,
                           private val eventHandler: EventHandler) : EventsApi {
    /**
     * With replay of one, a collector that subscribes later still receives the most recent casino
     * event.
     */
    override val eventFlow = MutableSharedFlow<CasinoEvent>(replay = 1)

    init {
        // The cast below expects this flow to deliver only WebViewClosedEvent.
        lifecycleCoroutineScope.launch {
            eventHandler.flowFor(EventFlowType.WebViewClosedFlow.instance)
                .collectLatest { event ->
                    event as LoginFlowEvent.WebViewClosedEvent

                    // A substring match, so "/x/onboarding/first-deposit?step=2" emits
                    // FirstDepositClosed, while any other closed web view emits nothing.
                    if (event.path.contains("/onboarding/first-deposit")) {
                        eventFlow.tryEmit(CasinoEvent.FirstDepositClosed)
                    }
                }
        }

        lifecycleCoroutineScope.launch {
            eventHandler.flowFor(EventFlowType.DepositSuccessEventFlow.instance)
                .collectLatest { event ->
                    event as LoginFlowEvent.DepositSuccessFullEvent
                    eventFlow.tryEmit(CasinoEvent.DepositSuccessFull)
                }
        }
    }
}
