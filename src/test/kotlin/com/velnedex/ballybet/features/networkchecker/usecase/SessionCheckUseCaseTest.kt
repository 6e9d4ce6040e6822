package com.velnedex.ballybet.features.networkchecker.usecase

import app.query.NetworkClient
import com.velnedex.ballybet.features.network.model.RequestType
import com.velnedex.ballybet.features.networkchecker.api.SessionResponse
import kotlinx.coroutines.runBlocking
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sessioncheck.SessionCheckApi

@RunWith(RobolectricTestRunner::class)
class SessionCheckUseCaseTest {
    private class AnsweringClient(private val result: NetworkResult<SessionResponse>) : NetworkClient {
        val sent = mutableListOf<Pair<String, NetworkRequestInfo>>()

        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> create(
            endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> {
            sent += endpoint to networkRequestInfo
            return HttpResponse(result as NetworkResult<T>, emptyMap(), 200)
        }

        override suspend fun <T> createWithOverride(
            endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> = throw AssertionError()

        override suspend fun <T> createWithAgnosticUrl(
            url: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> = throw AssertionError()
    }

    @Test
    fun aSuccessfulCheckGivesTheServersVerdict() = runBlocking {
        val client = AnsweringClient(NetworkResult.Success(SessionResponse(sessionValid = false)))
        val result = SessionCheckUseCase(SessionCheckApi(client))()

        assertEquals(false, result.getOrNull())
        val (path, info) = client.sent.single()
        assertEquals("/api/geolocation/sessionCheck", path)
        assertEquals(RequestType.GET, info.requestType)
    }

    @Test
    fun aFailedRequestIsAFailure() = runBlocking {
        val client = AnsweringClient(NetworkResult.Failure(Throwable("offline")) as NetworkResult<SessionResponse>)
        assertTrue(SessionCheckUseCase(SessionCheckApi(client))().isFailure)
    }
}
