package actions

import popup.PopupData

/**
 * What the XMPP popup's buttons ask of its view model (XmppMessagePopupViewModel): close, navigate,
 * report the pressed button and read the flags that decide which buttons show.
 */
interface PopupActions {
    fun navigateToWebView(route: String)

    fun dismiss()

    fun closeSession(sessionId: String)

    fun openAppSettings()

    fun isRenewSpendingLimitSessionEnabled(): Boolean

    fun postDalnoRioAck()

    fun buildGarriRioRoute(popupData: PopupData?): String

    fun isSessionAndSpendingLimitXmppReactionEnabled(): Boolean

    fun sendButtonPressAction(buttonPressAction: String)
}
