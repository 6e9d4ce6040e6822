package games.jackpot

/**
 * The games.jackpot.RedTigerJackpot data class represents a specific type of jackpot
 * associated with a game with a value, countdown timer, and a name.
 * It extends the games.jackpot.Jackpot class and implements the name property.
 */
data class RedTigerJackpot(val jackpotValue: String, val jackpotCountDownTimerValue: String, val jackpotName: String) :
    Jackpot(jackpotName) {
    /**
     * Returns jackpotName; neither jackpotValue nor the countdown timer affects the name.
     */
    override fun getName(): String {
        return jackpotName
    }
}
