/*
 * Asks the server whether the current session is still valid and turns the typed network response
 * into a Kotlin Result. The GET request is built here and handed to the client of SessionCheckApi,
 * which parses the body into SessionResponse.
 */
package com.velnedex.ballybet.features.networkchecker.usecase

import network.NetworkRequestInfo
import network.NetworkResult
import com.velnedex.ballybet.features.network.model.RequestType
import com.velnedex.ballybet.features.networkchecker.api.SessionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sessioncheck.SessionCheckApi

class SessionCheckUseCase(
    private val sessionCheckApi: SessionCheckApi,
) {

    /**
     * The request runs on the IO dispatcher, and the caller resumes with the Result.
     */
    suspend operator fun invoke(): Result<Boolean> = withContext(Dispatchers.IO) {
        val path = "/api/geolocation/sessionCheck"
        // The request is a plain GET with no parameters or body and an empty mutable header map.
        val info = NetworkRequestInfo(
            requestType = RequestType.GET,
            parameters = null,
            headers = LinkedHashMap(),
            body = null
        )
        val response = sessionCheckApi.client.create(
            endpoint = path,
            networkRequestInfo = info,
            clazz = SessionResponse::class.java
        )

        // Every response other than NetworkResult.Success becomes a failure, so a Boolean result
        // means the server answered, and false means it judged the session invalid.
        when (val result = response.response) {
            is NetworkResult.Success<*> -> {
                // The cast relies on create having parsed the data into SessionResponse, as
                // requested through clazz.
                val responseObject = result.data as SessionResponse
                Result.success(responseObject.sessionValid)
            }

            else -> {Result.failure(Throwable("Invalid session"))}
        }
    }
}
