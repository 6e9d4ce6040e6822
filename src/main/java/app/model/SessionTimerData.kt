/*
 * Two required strings, time online and current time, without Gson annotations.
 */
package app.model

data class SessionTimerData(
    val timeOnline: String,
    val currentTime: String,
)
