/*
 * Gson-mapped wrapper holding one string read from the token key.
 */
package session

import com.google.gson.annotations.SerializedName

data class SessionToken(
  @SerializedName("token")
    val token: String,
)
