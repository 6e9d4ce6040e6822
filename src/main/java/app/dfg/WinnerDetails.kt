/*
 * Non-null winner row: screen name, integer amount won and prize type string.
 */
package app.dfg

data class WinnerDetails constructor(
    val screenName: String,
    val amountWon: Int,
    val prizeType: String
)
