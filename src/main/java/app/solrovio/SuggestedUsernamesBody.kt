/*
 * Carries email, first name, surname and date of birth under the JSON keys shown, "dob" for the
 * date; the private fields are readable outside only through reflection or toString.
 */
package app.solrovio

import com.google.gson.annotations.SerializedName

data class SuggestedUsernamesBody internal constructor(
    @SerializedName("email")
    private val email: String,
    @SerializedName("firstName")
    private val firstName: String,
    @SerializedName("surname")
    private val surname: String,
    @SerializedName("dob")
    private val dateOfBirth: String
) {
    override fun toString(): String =
        "SuggestedUsernamesBody(email=$email, firstName=$firstName, surname=$surname, " +
            "dateOfBirth=$dateOfBirth)"
}
