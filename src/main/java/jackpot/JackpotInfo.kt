/*
 * One game's jackpot for display: amounts, currency, timing strings and the balance provider.
 */
package jackpot

data class JackpotInfo (
    val gameName: String,
    val amountValue: Double,
    val currentValue: Double,
    val jackpotId: String,
    val currencyIso:String,
    val expiryDate:String,
    val countDownTime:String,
    val provider: BalanceRequest
) {
    /**
     * Declared in the body, so equals and copy ignore it; true only for RedTiger.
     */
    val isPrimaryProvider = provider == BalanceRequest.RedTiger.INSTANCE
}
