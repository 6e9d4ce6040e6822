/*
 * Request body of email, ventureName and jurisdiction strings, written by Gson under matching JSON
 * keys.
 */
package app.verify

import com.google.gson.annotations.SerializedName

data class VerifyEmailBody(
  @SerializedName("email") val email: String,
  @SerializedName("ventureName") val ventureName: String,
  @SerializedName("jurisdiction") val jurisdiction: String
)
