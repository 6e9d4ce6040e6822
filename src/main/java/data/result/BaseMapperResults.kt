package data.result

import app.data.model.Result2
import app.network2.ApiSuccess
import app.network2.Failure
import app.network2.Result2 as ApiResult

/**
 * A backend answer through the mapper: its body mapped on success, its error on failure, a
 * generic error for any other answer.
 */
@Suppress("UNCHECKED_CAST")
fun <Remote, Entity> BaseMapper<Remote, *, Entity>.mapResponse(result: ApiResult<*>, extra: Any?): Result2<Entity> =
    when (val response = result.response) {
        is ApiSuccess<*> -> fromRemote(response.body as Remote?, extra)
        is Failure<*> -> toError(response.error)
        else -> toError(Throwable("Generic error"))
    }
