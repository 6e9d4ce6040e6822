/*
 * Visibility state of the XMPP popup: hidden, showing an event, or closed.
 */
package uievents

sealed class XmppPopupState {
    object XmppHidden : XmppPopupState()
    data class XmppPopup(val event: String) : XmppPopupState()
    object XmppClosed : XmppPopupState()
}
