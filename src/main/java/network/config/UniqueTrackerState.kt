package network.config

/**
 * The unique tracker cookie: its name, value and expiry time in epoch milliseconds.
 */
data class UniqueTrackerState(
    val name: String,
    val value: String,
    val expires: Long
)
