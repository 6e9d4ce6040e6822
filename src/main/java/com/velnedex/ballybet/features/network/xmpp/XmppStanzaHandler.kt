/*
 * Turns incoming Smack stanzas into XmppEvent objects and passes them to XmppManagerImpl on its
 * coroutine scope. The event type is the text of the first child element of the stanza's first
 * extension. Each known type copies its own selection of parameters into event fields through
 * XmppParams.getParamValue. Unknown types, and "message-immediate" stanzas without a param-value,
 * produce no event.
 */
package com.velnedex.ballybet.features.network.xmpp

import app.xmpp.XmppParams
import com.velnedex.ballybet.features.network.xmpp.model.XmppParamKey
import kotlinx.coroutines.launch
import logging.Logger
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.StandardExtensionElement
import xmpp.XmppEvent

internal class XmppStanzaHandler(
    private val xmppManager: XmppManagerImpl
) : StanzaListener {

    /**
     * Parsing runs on the calling thread. Handling is started with launch, which returns
     * immediately, so this method does not wait for handleAuthenticatedEvent.
     */
    override fun processStanza(packet: Stanza?) {
        Logger.debug("Received XMPP stanza // packet: $packet")
        packet?.let {
            // first() throws if the stanza has no extensions or the extension has no child
            // elements, and the cast throws if the first extension is not a
            // StandardExtensionElement. A null type text becomes "", which falls to else.
            val event = when (val type = (it.extensions.first() as StandardExtensionElement).elements.first().text ?: "") {
                "WagerBlockedEvent" -> XmppEvent(xmppMessageKey = type)
                "message-immediate" -> {
                    (it.extensions.first() as StandardExtensionElement).getFirstElement("params")
                        ?.getFirstElement("param")?.getFirstElement("param-value")?.text?.let { payload ->
                            Logger.debug("Received XMPP stanza payload: $payload")
                            // Reached only when params, param and param-value all exist and have
                            // text. If any link is missing, the let is skipped and the branch
                            // yields null.
                            XmppEvent(xmppMessageKey = type, payload = payload)
                        }
                }

                "SpendingLimitExceededEvent" -> XmppEvent(
                    xmppMessageKey = type,
                    nextPeriodStartTime = XmppParams.getParamValue(it, XmppParamKey.PARAM_NEXT_PERIOD_START_TIME),
                    amountAllowance = XmppParams.getParamValue(it, XmppParamKey.PARAM_SPENDING_ALLOWANCE),
                    totalSpent = XmppParams.getParamValue(it, XmppParamKey.PARAM_TOTAL_SPENT),
                    wagerAmount = XmppParams.getParamValue(it, XmppParamKey.PARAM_WAGER_AMOUNT),
                    sessionId = XmppParams.getParamValue(it, XmppParamKey.PARAM_SESSION_ID),
                    limitType = XmppParams.getParamValue(it, XmppParamKey.PARAM_LIMIT_TYPE)
                )

                "SessionLimitBlockedEvent",
                "SessionLimitExceededEvent" -> XmppEvent(
                    xmppMessageKey = type,
                    nextPeriodStartTime = XmppParams.getParamValue(it, XmppParamKey.PARAM_COOL_OFF_END_TIME),
                    timeAllowance = XmppParams.getParamValue(it, XmppParamKey.PARAM_ALLOWANCE_IN_MINS)
                )

                "ConcurrentLogoutEvent",
                "SessionExpiredEvent" -> XmppEvent(
                    xmppMessageKey = type,
                    loginId = XmppParams.getParamValue(it, XmppParamKey.PARAM_LOGIN_ID)
                )

                "DalnoRioEvent" -> XmppEvent(
                    xmppMessageKey = type,
                    sessionDuration = XmppParams.getParamValue(it, XmppParamKey.PARAM_SESSION_DURATION),
                    totalSessionWagers = XmppParams.getParamValue(it, XmppParamKey.PARAM_TOTAL_SESSION_WAGERS)
                )

                "PendingLimitsAwaitConfirmationEvent" -> XmppEvent(
                    xmppMessageKey = type,
                    limitType = XmppParams.getParamValue(it, XmppParamKey.PARAM_LIMIT_TYPE)
                )

                "GeoTokenInvalidEvent",
                "GeoTokenExpiredEvent" -> XmppEvent(xmppMessageKey = type)
                "OutOfJurisdictionEvent" -> XmppEvent(xmppMessageKey = type)
                "UnableToLocateEvent" -> XmppEvent(xmppMessageKey = type)
                "W2GWinEvent" -> XmppEvent(xmppMessageKey = type)
                "WagerAccountBetLimitBreached" -> XmppEvent(xmppMessageKey = type)
                else -> null
            }

            // A null event from else or from an incomplete "message-immediate" is dropped, leaving
            // only the debug log above. Each non-null event gets its own coroutine.
            event?.let { xmppEvent ->
                xmppManager.coroutineScope.launch {
                    xmppManager.handleAuthenticatedEvent(xmppEvent)
                }
            }
        }
    }
}
