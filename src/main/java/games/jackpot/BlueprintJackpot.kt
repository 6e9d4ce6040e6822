package games.jackpot

/**
 * The games.jackpot.BlueprintJackpot data class represents a specific type of jackpot
 * with a value and a name.
 * It extends the games.jackpot.Jackpot class and implements the name property.
 */
data class BlueprintJackpot(val jackpotValue: String, val jackpotName: String) :
    Jackpot(jackpotName) {
    /**
     * Returns jackpotName, the same value handed to the Jackpot constructor.
     */
    override fun getName(): String {
        return jackpotName
    }
}
