/*
 * Turns navigation actions from the MFE bus into view model events. Navigate and OpenLink become
 * route events flagged true, and Navigate first rewrites two fixed paths against the help URL.
 * OpenGameInfo sends a popup event on the vertical channel. ShowDeposit routes to "deposit" with
 * the flag false.
 */
package com.velnedex.ballybet.ui.common

import app.bridge.BridgeAction
import kotlinx.coroutines.flow.FlowCollector
import app.login.event.LoginFlowEvent.RouteEvent
import uievents.PopupEvent

public class NavigationCollector
    (private val model: BaseVerticalViewModel): FlowCollector<BridgeAction.NavigationAction> {
        // Every NavigationAction is a BridgeAction (the interface is sealed inside it); unmatched
        // subtypes fall through the else branch and are ignored.
        override suspend fun emit(value: BridgeAction.NavigationAction) {
            // Navigation actions arrive wrapped as MFE messages
            value as BridgeAction
            when (value) {
                is BridgeAction.Navigate -> {
                    // A missing payload or navigation target gives an empty path, which is still
                    // routed.
                    var linkPath = value.payload?.navigationTarget?.path ?: ""
                    if (linkPath == "hc/en-gb") {
                        // This path is replaced entirely by the help URL.
                        linkPath = model.helpUrlProvider.helpUrl()
                    } else if (
                        linkPath ==
                        "/articles/360010013420-Contact-Us"
                    ) {
                        // This path is kept and appended to the help URL.
                        linkPath = model.helpUrlProvider.helpUrl() + linkPath
                    }
                    model.emitNavigationFromEvent(RouteEvent(linkPath, true))
                }
    
                is BridgeAction.OpenGameInfo -> {
                    // No popup is sent when the payload is missing.
                    value.payload?.let { payload ->
                        model.verticalChannel.send(PopupEvent.OpenGameInfo(payload.gameId))
                    }
                }
    
                is BridgeAction.OpenLink -> {
                    // As with Navigate, a missing payload routes an empty path.
                    val linkPath = value.payload?.path ?: ""
                    model.emitNavigationFromEvent(RouteEvent(linkPath, true))
                }
    
                is BridgeAction.ShowDeposit -> {
                    model.emitNavigationFromEvent(RouteEvent("deposit", false))
                }
    
                else -> {
                }
            }
        }
    }
