package app.scheduling.config

/**
 * The constraints a scheduled task runs under.
 */
data class ScheduleConfig(
    val requiresNetwork: Boolean,
    val requiresCharging: Boolean
)
