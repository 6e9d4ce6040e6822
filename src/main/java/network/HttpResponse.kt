/*
 * Wraps a NetworkResult together with the response headers and status code.
 */
package network

import com.google.gson.annotations.SerializedName

class HttpResponse<T> constructor(
    @SerializedName("response") val response: NetworkResult<T>,
    @SerializedName("headers") val headers: Map<String, String>,
    @SerializedName("code") val code: Int
) {

    /**
     * For a failure with no response, the headers stay empty and the code is -1.
     */
    constructor(failure: NetworkResult.Failure) : this(
        response = failure,
        headers = emptyMap(),
        code = -1
    )
}
