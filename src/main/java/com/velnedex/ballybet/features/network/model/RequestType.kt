package com.velnedex.ballybet.features.network.model

/**
 * The HTTP method of a request sent through NetworkClient.
 */
enum class RequestType {
    GET,
    POST,
    PUT,
    DELETE
}
