/*
 * Sealed set of login flow events: objects for signals that carry no data, and data classes for
 * routes, web view closes, notifications, geolocation failures, fit-to-play acceptance and XMPP
 * strings. Because the class is sealed, a when over it can be exhaustive.
 */
package app.login.event

sealed class LoginFlowEvent {

  object ReadyEvent : LoginFlowEvent()

  /**
   * cancelled defaults to false, so LoginEvent() means a login that was not cancelled.
   */
  data class LoginEvent(val cancelled: Boolean = false) : LoginFlowEvent()

  data class WebViewClosedEvent(
    val path: String,
    val redirectRouteThatClosedWebView: String
  ) : LoginFlowEvent()

  data class UnifiedMfeCustomNotification(
    val title: String?,
    val text: String?,
    val lines: List<String>?
  ) : LoginFlowEvent()

  data class GeolocationFailedEvent(val reason: String? = null) : LoginFlowEvent()
  /**
   * Username and password are nullable, and only loginType is always present.
   */
  data class FitToPlayAcceptedEvent(
    val loginType: String,
    val username: String?,
    val password: String?
  ) : LoginFlowEvent()

  data class RouteEvent(
    val path: String,
    val shouldShowCloseButton: Boolean
  ) : LoginFlowEvent()

  data class SoldaVanMenuNavEvent(val navLink: String) : LoginFlowEvent()
  data class XmppEvent(val event: String) : LoginFlowEvent()
  data class XmppActionType(val xmppAction: String) : LoginFlowEvent()
  data class XmppStatus(val status: String) : LoginFlowEvent()
  object BackPressedEvent : LoginFlowEvent()
  /** A deposit went through; sent on the deposit success flow. */
  object DepositSuccessFullEvent : LoginFlowEvent()
  object CloseEvent : LoginFlowEvent()
  object DismissEvent : LoginFlowEvent()
}
