package events

import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Routes each event type to its own shared flow so collectors only see the category they subscribe
 * to.
 */
class EventBusImpl : EventHandler{
  /**
   * A buffer of one lets tryEmit succeed once without suspending even while a collector is busy;
   * later events fail until that slot is consumed.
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
   * Exposes read-only views so collectors cannot emit into the bus directly.
   */
  override fun flowFor(eventFlowType: EventFlowType): SharedFlow<LoginFlowEvent> {
    return when(eventFlowType) {
      is EventFlowType.Form -> formFlow.asSharedFlow()
      is EventFlowType.Screen -> screenFlow.asSharedFlow()
      is EventFlowType.Page -> pageFlow.asSharedFlow()
      is EventFlowType.Button -> buttonFlow.asSharedFlow()
      is EventFlowType.Replay -> replayFlow.asSharedFlow()
      is EventFlowType.Timer -> timerFlow.asSharedFlow()
      is EventFlowType.Dialog -> dialogFlow.asSharedFlow()
      is EventFlowType.Navigation -> navigationFlow.asSharedFlow()
      is EventFlowType.Item -> itemFlow.asSharedFlow()
      is EventFlowType.Loading -> loadingFlow.asSharedFlow()
      is EventFlowType.Error -> errorFlow.asSharedFlow()
      is EventFlowType.Result -> resultFlow.asSharedFlow()
    }
  }

  /**
   * Non-suspending and fire-and-forget: the Boolean from tryEmit is discarded, so an event that
   * does not fit the buffer is silently lost.
   */
  override fun emit(
      event: LoginFlowEvent,
      eventFlowType: EventFlowType
  ) {

    // Apart from Replay, a flow with no active collector keeps nothing, so events sent before
    // anyone subscribes are lost.
    when(eventFlowType) {
      is EventFlowType.Form -> formFlow.tryEmit(event)
      is EventFlowType.Screen -> screenFlow.tryEmit(event)
      is EventFlowType.Page -> pageFlow.tryEmit(event)
      is EventFlowType.Button -> buttonFlow.tryEmit(event)
      is EventFlowType.Replay -> replayFlow.tryEmit(event)
      is EventFlowType.Timer -> timerFlow.tryEmit(event)
      is EventFlowType.Dialog -> dialogFlow.tryEmit(event)
      is EventFlowType.Navigation -> navigationFlow.tryEmit(event)
      is EventFlowType.Item -> itemFlow.tryEmit(event)
      is EventFlowType.Loading -> loadingFlow.tryEmit(event)
      is EventFlowType.Error -> errorFlow.tryEmit(event)
      is EventFlowType.Result -> resultFlow.tryEmit(event)
    }
  }
}
