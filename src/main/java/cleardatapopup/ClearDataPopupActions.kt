package cleardatapopup

/**
 * What the clear data popup can do: close itself, or clear the app's data and restart it.
 * viewModelRef and viewModelSelf are the model the popup's screen and fragment hold.
 */
interface ClearDataPopupActions {
    val viewModelRef: ClearDataPopupActions
    val viewModelSelf: ClearDataPopupActions

    fun dismissDialog()

    fun clearDataWithRestart()
}
