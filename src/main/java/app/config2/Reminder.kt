/*
 * Gson-mapped reminder settings holding the servertimePath string.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class Reminder(
    @SerializedName("servertimePath")
    val servertimePath: String,
)
