package games.jackpot

/**
 * The games.jackpot.LegendaryJackpot data class represents a specific type of jackpot
 * associated with a game with a value and a name.
 * It extends the games.jackpot.Jackpot class and implements the name property.
 */
data class LegendaryJackpot(val jackpotValue: String, val jackpotName: String) :
    Jackpot(jackpotName) {
    /**
     * Returns jackpotName; jackpotValue plays no part in the name.
     */
    override fun getName(): String {
        return jackpotName
    }
}
