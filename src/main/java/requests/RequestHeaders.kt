package requests

import com.velnedex.ballybet.features.network.model.RequestType

/**
 * The headers a request starts with: the request's method under the given header name.
 */
object RequestHeaders {
    fun create(requestType: RequestType, headerName: String): HashMap<String, String> =
        hashMapOf(headerName to requestType.name)
}
