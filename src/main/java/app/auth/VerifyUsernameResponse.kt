/*
 * Gson-mapped reply saying whether a username exists; suggestions may be null.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class VerifyUsernameResponse(
    @SerializedName("existing")
    var existing: Boolean,
    @SerializedName("suggestions")
    var suggestions: List<String>?,
)
