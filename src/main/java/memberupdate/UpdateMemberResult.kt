package memberupdate

import com.velnedex.ballybet.shared.models.exception.LoginException

/**
 * Whether the member update succeeded, and the error that it ended with otherwise.
 */
data class UpdateMemberResult(val isUpdated: Boolean, val error: LoginException)
