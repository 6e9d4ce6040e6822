/*
 * Turns events from an EventHandler into three shared flows exposed through XmppActionsApi. Each
 * flow reads one event stream, casts every event to the LoginFlowEvent subtype it expects, maps it
 * and shares it in the lifecycle scope. Because of WhileSubscribed, the upstream is collected only
 * while a subscriber is active. The flows are built lazily on first access.
 */
package com.velnedex.ballybet.ui.features.casino.websocket

import androidx.lifecycle.LifecycleCoroutineScope
import app.xmpp4.XmppActionsApi
import com.velnedex.ballybet.casino.contracts.websocket.CasinoXmppAction
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import events.EventHandler
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import logging.Logger

/**
 * The lifecycle scope owns the sharing coroutines for all three flows, so they stop when that
 * scope is cancelled.
 */
class XmppActionsApiImpl(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val eventHandler: EventHandler,
) : XmppActionsApi {

    /**
     * Lazy creation means every getUserId caller shares one upstream collection. With shareIn's
     * default replay of zero, a late subscriber misses earlier events.
     */
    private val _xmppEventFlow: SharedFlow<String> by lazy {
        eventHandler.flowFor(EventFlowType.XmppEventFlow.instance)
            .map { (it as LoginFlowEvent.XmppEvent).event }
            .shareIn(lifecycleCoroutineScope, SharingStarted.WhileSubscribed())
    }

    /**
     * Emits the event text of each XmppEvent unchanged.
     */
    override fun getUserId(): SharedFlow<String> = _xmppEventFlow

    private val _xmppDialogButtonActions: SharedFlow<CasinoXmppAction> by lazy {
        eventHandler.flowFor(EventFlowType.XmppDialogActionsEventFlow.instance)
            .map {
                // The cast throws if another event type arrives on this stream. Matching is exact
                // and case-sensitive, so "geoFailed" maps to UnSupported, as does any unlisted
                // name.
                when ((it as LoginFlowEvent.XmppActionType).xmppAction) {
                    "GeoFailed" ->
                        CasinoXmppAction.GeoFailed

                    "SessionSlotLimitExceeded" ->
                        CasinoXmppAction.SessionSlotLimitExceeded

                    "WagerAccountBetLimitBreached" ->
                        CasinoXmppAction.WagerAccountBetLimitBreached

                    "W2GWin" ->
                        CasinoXmppAction.W2GWin

                    "SpendingLimitExceeded" ->
                        CasinoXmppAction.SpendingLimitExceeded

                    "SessionLimit" ->
                        CasinoXmppAction.SessionLimit

                    "ConfirmNewLimit" ->
                        CasinoXmppAction.ConfirmNewLimit

                    "WagerBlocked" ->
                        CasinoXmppAction.WagerBlocked

                    "Dismiss" ->
                        CasinoXmppAction.Dismiss

                    "ExitCasino" ->
                        CasinoXmppAction.ExitCasino

                    "SessionLimitExpiredContinue" ->
                        CasinoXmppAction.SessionLimitExpiredContinue

                    "Support" ->
                        CasinoXmppAction.Support

                    "ErrorClose" ->
                        CasinoXmppAction.ErrorClose

                    "ErrorBack" ->
                        CasinoXmppAction.ErrorBack

                    "ErrorIgnore" ->
                        CasinoXmppAction.ErrorIgnore

                    "ErrorRetry" ->
                        CasinoXmppAction.ErrorRetry

                    else ->
                        CasinoXmppAction.UnSupported
                }
            }
            .shareIn(lifecycleCoroutineScope, SharingStarted.WhileSubscribed())
    }

    /**
     * Maps each geolocation failure event to null, logging the event before the cast and the null
     * result after it.
     */
    private val _geolocationFailFlow: SharedFlow<String?> by lazy {
        eventHandler.flowFor(EventFlowType.GeoLocationFailFlow.instance)
            .map {
                Logger.forest.debugMessage("IPCHANGE, xmppDialogButtonActions event: $it")
                // Only geolocation failure events are expected here; they carry no reason
                it as LoginFlowEvent.GeolocationFailedEvent
                Logger.forest.debugMessage("IPCHANGE, xmppDialogButtonActions reason: null")
                null
            }
            .shareIn(lifecycleCoroutineScope, SharingStarted.WhileSubscribed())
    }

    override fun getActions(): SharedFlow<CasinoXmppAction> = _xmppDialogButtonActions

    /**
     * Every value this flow emits is null, one per geolocation failure event.
     */
    override fun getToken(): SharedFlow<String?> = _geolocationFailFlow
}
