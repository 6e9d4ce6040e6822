/*
 * Closed set of UI events: one carries a message key, the other carries no data.
 */
package ui.events

sealed class UiEvent {
    data class ShowXmppToast(val xmppMessageKey: String) : UiEvent()
    data object NavigateToLoginAfterTimeout : UiEvent()
}
