/*
 * Turns a game session response into GameSessionData by copying the first player limit entry field
 * by field, and wraps errors unchanged in Fail. A null response gives Success(null), while a
 * response with no limit entry gives a default GameSessionData, so callers can tell the two apart.
 */
package app.currency.mapping

import app.append.GameSessionData
import data.result.ResultMapper
import app.data.model.Result2
import app.garririo.limits.GameSessionResponse

class GameInfoResponseMapper: ResultMapper<GameSessionResponse?, GameSessionData?>() {

    override fun mapSuccess(response: GameSessionResponse?, argument: Any?): Result2.Success<GameSessionData?> {
        val gameSessionData = response?.run {
            val playerLimits = this.playerLimits
            // Only the first limit is read; any later entries in the list are ignored.
            val data = (playerLimits?.limits?.firstOrNull())
            // without a player limit the session data falls back to its defaults
            data?.run {
                GameSessionData(
                    balance = this.balance,
                    id = this.id,
                    created = this.created,
                    closed = this.closed,
                    restrictionPeriod = this.restrictionPeriod,
                    restrictionTimeRemainingMins = this.restrictionTimeRemainingMins,
                    spendLimit = this.spendLimit,
                    spendRemaining = this.spendRemaining,
                    status = this.status,
                    timeLimitMins = this.timeLimitMins,
                    timeRemaining = this.timeRemaining,
                    totalWagers = this.totalWagers,
                    totalWins = this.totalWins,
                    warningFrequencyMins = this.warningFrequencyMins,
                    spendLimitNearingBreach = this.spendLimitNearingBreach,
                    timeLimitNearingBreach = this.timeLimitNearingBreach
                )
            } ?: GameSessionData()
        }
        // Holds null only when the response itself was null.
        return Result2.Success(gameSessionData)
    }

    override fun mapError(error: Throwable): Result2.Fail<GameSessionData?> {
        return Result2.Fail(error)
    }
}
