/*
 * Carries username, password and an optional rememberMfaJwt for a login attempt.
 */
package login

data class LoginFormInput(
    val username: String,
    val password: String,
    val rememberMfaJwt: String?
)
