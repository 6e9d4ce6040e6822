/*
 * Pairs an ApiResponse with the response headers and status code.
 */
package app.network2

import app.response.ApiResponse

data class Result2<out T>(
    val response: ApiResponse,
    val headers: Map<String, String>,
    val code: Int,
) {
    /**
     * A failure becomes a result with no headers and code 0.
     */
    constructor(failure: Failure<T>) : this(failure, emptyMap(), 0)

    override fun toString() = "Result(response=$response, headers=$headers, code=$code)"
}
