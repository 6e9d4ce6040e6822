/*
 * Maps a flag response to EvlaRiaData holding just its enabled value; a null response yields
 * Success(null), and errors are wrapped unchanged in Fail.
 */
package app.currency.mapping

import app.append.EvlaRiaData
import data.result.ResultMapper
import app.data.model.Result2
import app.garririo.limits.EvlaRiaResponse

class FlagResponseMapper: ResultMapper<EvlaRiaResponse?, EvlaRiaData?>() {

    override fun mapSuccess(response: EvlaRiaResponse?, argument: Any?): Result2.Success<EvlaRiaData?> {
        return Result2.Success(response?.run { EvlaRiaData(this.enabled) })
    }

    override fun mapError(error: Throwable): Result2.Fail<EvlaRiaData?> {
        return Result2.Fail(error)
    }
}
