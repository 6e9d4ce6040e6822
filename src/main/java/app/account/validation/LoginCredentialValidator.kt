/*
 * Checks a user name and password against length limits and returns a LoginResponse that says
 * which field failed. The companion's length check is used for both fields, with bounds of 4 to 60
 * for the user name and 1 to 64 for the password.
 */
package app.account.validation

import com.velnedex.ballybet.shared.models.exception.LoginException
import login.LoginResponse

class LoginCredentialValidator : CredentialValidator {

    companion object {
        /**
         * A null minLength means the only lower bound is non-emptiness. For example, a 3-character
         * user name fails the minimum of 4, and a 65-character password fails the maximum of 64.
         */
        fun isLengthValid(value: String, minLength: Int?, maxLength: Int): Boolean {
            if (minLength != null) {
                if (value.length < minLength) {
                    return false
                }
            } else if (value.isEmpty()) {
                return false
            }
            if (value.length > maxLength) {
                return false
            }
            return true
        }
    }

    override fun validateCredentials(
        userName: String,
        password: String
    ): LoginResponse =
        if (isLengthValid(userName, 4, 60) && isLengthValid(password, null, 64))
            LoginResponse(true, LoginException.Irrelevant())
        else if (userName.isNotEmpty() && !isLengthValid(userName, 4, 60))
            LoginResponse(false, LoginException.UsernameLengthInvalid())
        else if (password.isNotEmpty() && !isLengthValid(password, null, 64))
            LoginResponse(false, LoginException.PasswordLengthInvalid())
        else
            LoginResponse(false, LoginException.Irrelevant())
}
