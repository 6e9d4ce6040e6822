package app.query

import com.velnedex.ballybet.features.network.model.RequestType
import network.HttpResponse
import network.NetworkRequestInfo

/**
 * A plain GET of an absolute URL, such as a static config file.
 */
suspend fun <T> NetworkClient.getUrl(url: String, clazz: Class<T>): HttpResponse<T> =
    createWithOverride(url, NetworkRequestInfo(RequestType.GET), clazz)
