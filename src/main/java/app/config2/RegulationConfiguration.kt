/*
 * Gson-mapped regulation settings wrapping one required Reminder.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class RegulationConfiguration(
    @SerializedName("reminder")
    val reminder: Reminder,
)
