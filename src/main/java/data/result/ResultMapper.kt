/*
 * Turns a network response into the app's Result2. A success body goes to mapSuccess, a Failure's
 * error goes to mapError, and any other response kind goes to mapError with a generic Throwable.
 */
package data.result

import app.data.model.Result2
import app.network2.Result2 as ApiResponse
import app.network2.ApiSuccess
import app.network2.Failure

abstract class ResultMapper<M, E> {
    abstract fun mapError(error: Throwable): Result2.Fail<E>
    abstract fun mapSuccess(value: M, traceId: Any?): Result2.Success<E>

    fun mapResult(result: ApiResponse<M>, traceId: Any?): Result2<E> = when (val response = result.response) {
        is ApiSuccess<*> -> {
            response.let {
                // M is erased at runtime, so this cast is not checked here.
                @Suppress("UNCHECKED_CAST")
                mapSuccess((it.body as M), traceId)
            }
        }
        is Failure<*> -> {
            mapError(response.error)
        }
        else -> {
            mapError(Throwable("Generic error"))
        }
    }
}
