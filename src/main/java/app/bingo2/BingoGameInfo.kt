/*
 * Holds raw bingo game data: nullable money amounts, remaining time in milliseconds with its
 * default value, player count as text, jackpot flags and a stream id.
 */
package app.bingo2

data class BingoGameInfo(
    val prizeValue: Double?,
    val jackpotValue: Double?,
    val remainingTimeFromXmppInMillis: Long,
    val defaultRemainingTimeFromXmppInMillis: Long,
    val costPerTicket: Double?,
    val numberOfPlayers: String,
    val isSuperJackpot: Boolean,
    val isProgressiveJackpot: Boolean,
    val bingoStreamId: String,
)
