/*
 * One-off popups and toasts the UI can be asked to show, each case naming what to display.
 */
package uievents

sealed class PopupEvent {
    data class OpenGameInfo(val gameInfo: String) : PopupEvent() {
        /**
         * Gives the same text a data class would generate.
         */
        override fun toString(): String = "OpenGameInfo(gameInfo=$gameInfo)"
    }

    /**
     * Carries the time to show and whether the last-played game bar is on screen, presumably so
     * the toast can be placed around it.
     */
    data class LastLoggedInToast(
        val lastLoggedInTime: String, val isLastPlayedGameBarVisible: Boolean
    ) : PopupEvent() {
        override fun toString(): String =
            "LastLoggedInToast(lastLoggedInTime=$lastLoggedInTime, isLastPlayedGameBarVisible=$isLastPlayedGameBarVisible)"
    }

    /**
     * These data objects override toString to return just their own names, which is also the data
     * object default.
     */
    data object DepositSuccessConfirmationPopup : PopupEvent() {
        override fun toString(): String = "DepositSuccessConfirmationPopup"
    }

    data object WithdrawalSuccessConfirmationPopup : PopupEvent() {
        override fun toString(): String = "WithdrawalSuccessConfirmationPopup"
    }

    data object EmailVerificationPopup : PopupEvent() {
        override fun toString(): String = "EmailVerificationPopup"
    }

    data object CookiePopup : PopupEvent() {
        override fun toString(): String = "CookiePopup"
    }

    data object SwitchVertical : PopupEvent() {
        override fun toString(): String = "SwitchVertical"
    }
}
