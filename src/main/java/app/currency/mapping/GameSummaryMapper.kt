/*
 * Maps a single slot limit Item straight into GameSessionData, copying the same fields as
 * GameInfoResponseMapper except timeLimitNearingBreach, which keeps whatever default
 * GameSessionData gives it. Unlike that mapper there is no fallback object: a null item yields
 * Success(null), and errors are wrapped unchanged in Fail.
 */
package app.currency.mapping

import app.append.GameSessionData
import data.result.ResultMapper
import app.data.model.Result2
import app.garririo.limits.Item as SlotLimitResponse

class GameSummaryMapper: ResultMapper<SlotLimitResponse?, GameSessionData?>() {

    override fun mapSuccess(response: SlotLimitResponse?, argument: Any?): Result2.Success<GameSessionData?> {
        // Null when response is null; otherwise a new object built from the item's own fields.
        val limitResponse = response?.run {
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
                spendLimitNearingBreach = this.spendLimitNearingBreach
            )
        }
        return Result2.Success(limitResponse)
    }

    override fun mapError(error: Throwable): Result2.Fail<GameSessionData?> {
        return Result2.Fail(error)
    }
}
