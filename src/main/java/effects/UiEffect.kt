package effects

/**
 * One-off effects that the base activity shows: a debug toast for an XMPP message, or the login
 * screen once the session timed out.
 */
sealed interface UiEffect {
    data class XmppMessage(val message: String) : UiEffect

    data object SessionTimeout : UiEffect
}
