/*
 * Login state is either Initial with no user, or WithUser with a username.
 */
package app.login.state

sealed class LoginState {
  object Initial : LoginState()
  data class WithUser(
    val userName: String
  ) : LoginState()
}
