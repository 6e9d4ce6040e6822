package login

import com.google.gson.annotations.SerializedName
import com.velnedex.ballybet.shared.models.exception.LoginException

/**
 * Object represent login response
 * @param success: if login success or not
 * @param exception: exception that happened during login
 */
data class LoginResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("exception")
    val exception: LoginException
)
