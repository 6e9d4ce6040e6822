/*
 * Routes bridge actions from a micro-frontend to the app's use cases: logout, keep-alive, fetching
 * or setting the balance, and refreshing reward points. Custom notifications are emitted as login
 * flow events, and track actions go to the behavior tracker. Each action leads to at most one
 * call, made inside the suspend onEvent, and actions with no branch of their own fall through to a
 * no-op.
 */
package com.velnedex.ballybet.ui.common.eventHandler

import contracts.FetchBalanceContract
import balance.SetBalanceUseCase
import behavior.BehaviorTrackerHandler
import app.bridge.BridgeAction
import com.velnedex.ballybet.library.trackingcontract.model.UnifiedMfeEventDetails
import events.EventHandler
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import keepalive.KeepAliveUseCase
import logout.LogoutUseCase
import mfe.MfeEventHandler
import rewards.RewardsUseCase

/**
 * The handler keeps no mutable state of its own beyond these injected collaborators.
 */
class UnifiedMfeEventHandler(
    private val logoutUseCase: LogoutUseCase,
    private val keepAliveUseCase: KeepAliveUseCase,
    private val fetchBalanceUseCase: FetchBalanceContract,
    private val ballyGalvoLixProvider: RewardsUseCase,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
    private val eventHandler: EventHandler,
    private val setBalanceUseCase: SetBalanceUseCase
) : MfeEventHandler {
    override suspend fun onEvent(event: BridgeAction) {
        when (event) {
            BridgeAction.AuthLogout -> {
                logoutUseCase.execute()
            }

            // Both balance actions share one path and call the fetch balance contract directly.
            BridgeAction.FetchBalance,
            BridgeAction.RefreshBalance -> {
                fetchBalanceUseCase()
            }

            BridgeAction.RefreshRewardPoints -> {
                ballyGalvoLixProvider.refreshRewardPoints()
            }

            BridgeAction.KeepAlive -> {
                keepAliveUseCase.execute()
            }

            BridgeAction.LoadComplete,
            BridgeAction.LoadFailed -> {
                // ignored
            }

            is BridgeAction.ShowCustomNotification -> {
                // The payload may be null, in which case every field goes to the notification
                // event as null and the event is still emitted.
                val payload = event.payload

                val behaviorEvent = LoginFlowEvent.UnifiedMfeCustomNotification(
                    title = payload?.title,
                    text = payload?.text,
                    lines = payload?.lines,
                )

                eventHandler.emit(
                    behaviorEvent,
                    EventFlowType.UnifiedMfeEventFlow.instance
                )

            }

            is BridgeAction.Track -> {
                // A Track action with no payload is dropped before any name is built or tracked.
                val payload = event.payload ?: return

                // Joins three payload fields with underscores, e.g. category "click", section
                // "home", name "banner" gives "click_home_banner"; a null part appears as "null".
                val sdkName = payload.category + "_" + payload.section + "_" + payload.name

                // Every payload field is copied one to one into the details sent with the combined
                // name.
                val details = UnifiedMfeEventDetails(
                    category = payload.category,
                    section = payload.section,
                    name = payload.name,
                    label = payload.label,
                    action = payload.action,
                    value = payload.value,
                    units = payload.units,
                    position = payload.position,
                    secondaryName = payload.secondaryName,
                    gameId = payload.gameId,
                    orientation = payload.orientation,
                    host = payload.host,
                    campaignName = payload.campaignName,
                    sectionIndex = payload.sectionIndex,
                    component = payload.component,
                    element = payload.element,
                    purpose = payload.purpose,
                    userStatus = payload.userStatus,
                )

                behaviorTrackerHandler.trackUnifiedMfeEvent(
                    sdkName,
                    details
                )

            }

            is BridgeAction.SetBalance -> {
                // Setting the balance needs both a payload and an amount; if either is missing,
                // onEvent returns without calling the use case.
                val payload = event.payload ?: return
                val amount = payload.amount ?: return
                setBalanceUseCase.execute(amount)
            }

            else -> {}
        }
    }
}
