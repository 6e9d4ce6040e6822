/*
 * Holds display-ready bingo values: prize, jackpot, remaining time and ticket cost as preformatted
 * strings, plus a background colour, jackpot flags and the stream id.
 */
package app.bingo2

data class BingoInformation(
    val formattedPrizeValue: String,
    val formattedJackpotValue: String,
    val formattedRemainingTime: String,
    val formattedCostPerTicket: String,
    val numberOfPlayers: String,
    val backgroundColor: String,
    val isSuperJackpot: Boolean,
    val isProgressiveJackpot: Boolean,
    val bingoStreamId: String,
)
