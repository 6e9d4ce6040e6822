package games.jackpot

/**
 * A data class representing a regular jackpot, which is a standard type of jackpot
 * with a value and a name.
 *
 * @property jackpotValue The value of the jackpot.
 * @property jackpotName  The name of the jackpot.
 */
data class RegularJackpot(val jackpotValue: String, val jackpotName: String) :
    Jackpot(jackpotName) {
    /**
     * Returns jackpotName, identical to the value given to Jackpot.
     */
    override fun getName(): String {
        return jackpotName
    }
}
