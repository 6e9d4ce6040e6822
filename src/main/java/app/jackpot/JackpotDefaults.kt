package app.jackpot

/**
 * The jackpot names the lobby falls back to: the Red Tiger jackpots' display names by their
 * backend names, and the legendary jackpot's tiers, highest first (the names design's
 * GameThemeConstants gives its jackpot labels).
 */
object JackpotDefaults {
    val redTigerDisplayNames: Map<String, String> = mapOf(
        "Midnight Jackpot" to "Daily Jackpot",
        "Evening Jackpot" to "Hourly Drop",
        "Quick hit Jackpot" to "Quick Hit",
    )

    val legendaryTierNames: List<String> = listOf("LEGENDARY", "GRAND", "MAJOR", "MINI")
}
