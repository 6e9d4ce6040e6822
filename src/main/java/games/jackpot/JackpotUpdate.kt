package games.jackpot

import jackpot.JackpotInfo

/**
 * Represents an update to a game's jackpot information.
 *
 * @property gameName The name of the game whose jackpot is being updated.
 * @property newJackpot The new jackpot information, or null.
 */
data class JackpotUpdate(val gameName: String, val newJackpot: JackpotInfo?)
