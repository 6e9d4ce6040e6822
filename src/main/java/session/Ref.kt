/*
 * Wrapper for one link, whose href string Gson reads from the href key.
 */
package session

import com.google.gson.annotations.SerializedName

data class Ref(
  @SerializedName("href")
    val href: String,
)
