package app.account.validation

import login.LoginResponse

/**
 * Checks a username and password before they are sent.
 */
interface CredentialValidator {
    fun validateCredentials(userName: String, password: String): LoginResponse
}
