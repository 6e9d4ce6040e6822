package popupevents

/**
 * One-off events of the clear data popup.
 */
sealed class ClearDataPopupEvent {
    data object DismissDialog : ClearDataPopupEvent()
}
