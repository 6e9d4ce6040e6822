package validation

import com.velnedex.ballybet.shared.models.exception.LoginException
import login.LoginResponse

/**
 * The fit-to-play declaration must be ticked before logging in.
 */
class ValidateFitToPlayUseCase {
    operator fun invoke(checked: Boolean): LoginResponse =
        if (checked) {
            LoginResponse(true, LoginException.Irrelevant())
        } else {
            LoginResponse(false, LoginException.FitToPlayInvalid())
        }
}
