/*
 * Login status for the UI: logged out, or logged in with mutable balance, reward and opt-in
 * fields.
 */
package uievents

sealed class LoginState {

    data object LoggedOut : LoginState() {
        override fun toString(): String = "LoggedOut"
    }

    data class LoggedIn(
        var balance: String,
        var rewardPoints: Int,
        var optIn: Boolean,
        var showRewardButton:Boolean,
    ) : LoginState()

}
