package account.mapper

import app.account.entity.ResponseError
import com.google.gson.Gson
import network.HttpResponse
import network.NetworkResult

/**
 * Turns an HTTP response into an entity: the response code, the error that a failed call's body
 * carries (as JSON in the failure's message) and the decoded body of a successful one.
 */
abstract class BaseEntityMapper<R, T> {

    abstract fun toResult(code: Int, error: ResponseError?, data: T?): R

    fun map(response: HttpResponse<T>): R = when (val result = response.response) {
        is NetworkResult.Success -> toResult(response.code, null, result.data)
        is NetworkResult.Failure -> toResult(
            response.code,
            runCatching { Gson().fromJson(result.error.message, ResponseError::class.java) }.getOrNull(),
            null
        )
    }
}
