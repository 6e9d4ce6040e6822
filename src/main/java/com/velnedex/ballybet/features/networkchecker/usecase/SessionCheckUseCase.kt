package com.velnedex.ballybet.features.networkchecker.usecase

import com.velnedex.ballybet.features.network.model.ApiResponse
import network.NetworkRequestInfo
import com.velnedex.ballybet.features.network.model.RequestType
import com.velnedex.ballybet.features.networkchecker.api.SessionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sessioncheck.SessionCheckApi

internal class SessionCheckUseCase(
    private val sessionCheckApi: SessionCheckApi,
) {

    suspend operator fun invoke(): Result<Boolean> = withContext(Dispatchers.IO) {
        val path = "/api/geolocation/sessionCheck"
        val info = NetworkRequestInfo(
            type = RequestType.GET,
            headers = LinkedHashMap()
        )
        val response = sessionCheckApi.client.request(
            path = path,
            info = info,
            clazz = SessionResponse::class.java
        )

        // Every response other than ApiResponse.Success becomes a failure, so a Boolean result
        // means the server answered, and false means it judged the session invalid.
        when (val result = response.code) {
            is ApiResponse.Success<*> -> {
                // The cast holds because the request passed SessionResponse as clazz.
                val responseObject = result.data as SessionResponse
                Result.success(responseObject.sessionValid)
            }

            else -> {Result.failure(Throwable("Invalid session"))}
        }
    }
}
