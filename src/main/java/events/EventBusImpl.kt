/*
 * Routes login-flow events onto twelve in-memory shared flows, each picked by the runtime subclass
 * of EventFlowType. Producers call emit, which pushes the event without suspending. Consumers call
 * flowFor for the matching flow and collect it, so both sides must pass the same type to share a
 * channel. Only the XmppStatusFlow channel replays its latest event to late subscribers; on every
 * other channel, an event emitted before a collector subscribes is lost.
 */
package events

import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventBusImpl : EventHandler{
  /**
   * With no replay, one extra buffer slot lets a single event wait for a slow collector; with no
   * collectors at all, the event is dropped.
   */
  val formFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  val screenFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  val pageFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  val buttonFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  // Keeps the latest event for collectors that subscribe later.
  val replayFlow = MutableSharedFlow<LoginFlowEvent>(replay = 1, extraBufferCapacity = 1)
  val timerFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  val dialogFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  val navigationFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  val itemFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  val loadingFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  val errorFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)
  val resultFlow = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 1)

  /**
   * Returns a read-only view, so callers can collect but not emit; any EventFlowType without a
   * branch throws NoWhenBranchMatchedException.
   */
  override fun flowFor(eventFlowType: EventFlowType): SharedFlow<LoginFlowEvent> {
    return when(eventFlowType) {
      is EventFlowType.RegistrationEventFlow -> formFlow.asSharedFlow()
      is EventFlowType.WebViewClosedFlow -> screenFlow.asSharedFlow()
      is EventFlowType.SoldaVanMenuNavEventFlow -> pageFlow.asSharedFlow()
      is EventFlowType.LoginEventFlow -> buttonFlow.asSharedFlow()
      is EventFlowType.XmppStatusFlow -> replayFlow.asSharedFlow()
      is EventFlowType.LogoutEventFlow -> timerFlow.asSharedFlow()
      is EventFlowType.XmppDialogActionsEventFlow -> dialogFlow.asSharedFlow()
      is EventFlowType.RouteEventFlow -> navigationFlow.asSharedFlow()
      is EventFlowType.UnifiedMfeEventFlow -> itemFlow.asSharedFlow()
      is EventFlowType.XmppEventFlow -> loadingFlow.asSharedFlow()
      is EventFlowType.GeoLocationFailFlow -> errorFlow.asSharedFlow()
      is EventFlowType.DepositSuccessEventFlow -> resultFlow.asSharedFlow()
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * The result of tryEmit is ignored: if a collector has not yet received the event already in the
   * buffer slot, the new event is silently dropped. A type with no branch emits nothing here,
   * whereas flowFor throws for it.
   */
  override fun emit(
      event: LoginFlowEvent,
      eventFlowType: EventFlowType
  ) {

    when(eventFlowType) {
      is EventFlowType.RegistrationEventFlow -> formFlow.tryEmit(event)
      is EventFlowType.WebViewClosedFlow -> screenFlow.tryEmit(event)
      is EventFlowType.SoldaVanMenuNavEventFlow -> pageFlow.tryEmit(event)
      is EventFlowType.LoginEventFlow -> buttonFlow.tryEmit(event)
      is EventFlowType.XmppStatusFlow -> replayFlow.tryEmit(event)
      is EventFlowType.LogoutEventFlow -> timerFlow.tryEmit(event)
      is EventFlowType.XmppDialogActionsEventFlow -> dialogFlow.tryEmit(event)
      is EventFlowType.RouteEventFlow -> navigationFlow.tryEmit(event)
      is EventFlowType.UnifiedMfeEventFlow -> itemFlow.tryEmit(event)
      is EventFlowType.XmppEventFlow -> loadingFlow.tryEmit(event)
      is EventFlowType.GeoLocationFailFlow -> errorFlow.tryEmit(event)
      is EventFlowType.DepositSuccessEventFlow -> resultFlow.tryEmit(event)
    }
  }
}
