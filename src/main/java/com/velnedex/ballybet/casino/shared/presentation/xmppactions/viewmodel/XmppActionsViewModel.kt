/*
 * Turns three incoming streams into CasinoEvent2 effects published on one shared flow: dialog
 * button actions, raw XMPP event strings and geolocation-failure reasons. Each stream is collected
 * in its own coroutine started in init, so collection lasts as long as viewModelScope. Button
 * actions map to dismiss, close, back or retry effects, and some also start a logout. For the
 * session-limit action, that logout depends on a configuration flag read on each click. Immediate
 * XMPP messages are parsed into a URL and routed to a reward or offer launch, while notification
 * messages are only logged.
 */
package com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sdk2.FlagCheck
import app.sdk2.LazyListStateHolder
import app.sdk2.StringFlowSource
import logout.LogoutUseCase
import app.sdk2.UnsupportedWebSourceRegistrar
import app.sdk2.UnsupportedWebSourceRequestHandler
import casino.events.CasinoEvent2
import com.velnedex.ballybet.casino.contracts.websocket.CasinoXmppAction
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.model.CasinoXmppMessageKey
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.usecase.ShouldForceSessionLimitLogoutUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger

@Suppress("CanBePrimaryConstructorProperty")
class XmppActionsViewModel (
    private val logoutUseCase: LogoutUseCase,
    private val observeXmppDialogButtonActionsUseCase: FlagCheck,
    private val observeXmppEventFlowUseCase: StringFlowSource,
    private val parseXmppEventUseCase: UnsupportedWebSourceRequestHandler,
    private val parseOfferUrlFromXmppPayloadUseCase: UnsupportedWebSourceRegistrar,
    private val observeGeolocationFailedEventUseCase: LazyListStateHolder,
    private val shouldForceSessionLimitLogoutUseCase: ShouldForceSessionLimitLogoutUseCase
) : ViewModel() {

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is dropped, and emit
     * suspends until every current subscriber has taken it.
     */
    val effectFlow = MutableSharedFlow<CasinoEvent2>()


    init {
        viewModelScope.launch {
            //This is dialog buttons click action
            observeXmppDialogButtonActionsUseCase.getValue().collect { action ->
                when (action) {
                    CasinoXmppAction.Dismiss -> {
                        emitEffect(CasinoEvent2.Dismissed)
                    }
                    // Dismissed is emitted before the logout starts, so the dialog closes even
                    // while logout is still running.
                    CasinoXmppAction.ExitCasino -> {
                        emitEffect(CasinoEvent2.Dismissed)
                        // Running logout in its own coroutine lets this collector move on to the
                        // next action without waiting for it.
                        viewModelScope.launch {
                            logoutUseCase.logout()
                        }
                    }
                    CasinoXmppAction.SessionLimitExpiredContinue -> {
                        emitEffect(CasinoEvent2.Dismissed)

                        // The flag is read at click time rather than at construction, so a
                        // configuration change applies to the next click.
                        if (shouldForceSessionLimitLogoutUseCase.configurationApi.isSessionLimitLogoutForced()) {
                            viewModelScope.launch {
                                logoutUseCase.logout()
                            }
                        }
                    }
                    CasinoXmppAction.Support -> {
                    }
                    CasinoXmppAction.ErrorClose -> {
                        emitEffect(CasinoEvent2.Close)
                    }
                    CasinoXmppAction.ErrorBack -> {
                        emitEffect(CasinoEvent2.Back)
                    }
                    CasinoXmppAction.ErrorIgnore -> {
                        emitEffect(CasinoEvent2.Dismissed)
                    }
                    CasinoXmppAction.ErrorRetry -> {
                        emitEffect(CasinoEvent2.Retry)
                    }
                    else -> {}
                }
            }
        }

        viewModelScope.launch {
            observeXmppEventFlowUseCase.getValue().collect { xmppEvent ->
                Logger.debugMessage("XMPP DEV, whole event: $xmppEvent")
                // The parsed result becomes the receiver, so casinoXmppMessageKey and payload
                // below refer to its members.
                with(parseXmppEventUseCase.parse(xmppEvent)) {
                    when (casinoXmppMessageKey) {
                        CasinoXmppMessageKey.MessageNotificationCasino -> {
                            Logger.debugMessage("XMPP DEV, MessageNotification payload: ${payload}")
                        }
                        CasinoXmppMessageKey.MessageImmediateCasino -> {
                            Logger.debugMessage("XMPP DEV, MessageImmediate payload: ${payload}")
                            // A null payload is mapped as an empty string rather than skipped.
                            val url = parseOfferUrlFromXmppPayloadUseCase.mapOffersMessage(payload.orEmpty())
                            Logger.debugMessage("XMPP DEV, MessageImmediate url: ${url}")
                            // A plain substring check: a URL with a path like /casino/reward/12
                            // launches a reward, and /casino/offers/12 launches an offer.
                            if(url.contains("/reward/")) {
                                emitEffect(CasinoEvent2.LaunchReward(url))
                            } else {
                                emitEffect(CasinoEvent2.LaunchOffer(url))
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        viewModelScope.launch {
            // Each reason goes unchanged into the dialog effect.
            observeGeolocationFailedEventUseCase.getValue().collect {
                Logger.debugMessage("IPCHANGE, emitting reason $it")
                emitEffect(CasinoEvent2.GeoFailedShowDialog(it))
            }
        }
    }

    /**
     * Each effect is emitted in a fresh coroutine, so callers inside a collector are not held up
     * while the emit waits for subscribers.
     */
    fun emitEffect(sideEffect: CasinoEvent2) {
        viewModelScope.launch {
            effectFlow.emit(sideEffect)
        }
    }
}
