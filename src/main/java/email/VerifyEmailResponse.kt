package email

import com.google.gson.annotations.SerializedName

/**
 * The email check's answer: whether an account already uses the address.
 */
data class VerifyEmailResponse(
    @SerializedName("taken")
    val taken: Boolean
)
