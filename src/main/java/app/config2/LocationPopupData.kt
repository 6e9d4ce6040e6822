/*
 * Holds the failure text that Gson reads from the failureText key.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class LocationPopupData(
    @SerializedName("failureText")
    val failureText: String,
)
