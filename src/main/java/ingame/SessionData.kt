package ingame

/**
 * The operator bar's figures, already formatted for display.
 */
data class SessionData(
    val accountBalance: String,
    val totalWins: String,
    val freeSpinsCount: String,
)
