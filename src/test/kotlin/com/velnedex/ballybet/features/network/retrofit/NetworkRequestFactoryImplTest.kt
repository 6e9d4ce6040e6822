package com.velnedex.ballybet.features.network.retrofit

import app.environment.EnvironmentProvider
import app.network.HttpService
import com.google.gson.Gson
import com.velnedex.ballybet.features.network.model.RequestType
import headers.HeadersProvider
import kotlinx.coroutines.runBlocking
import network.NetworkRequestInfo
import network.NetworkResult
import okhttp3.Headers.Companion.headersOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.HeaderParser
import reporting.NetworkErrorReporter
import retrofit2.Response
import urlutils.UrlUtils
import java.lang.reflect.Proxy
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class NetworkRequestFactoryImplTest {
    data class Member(val name: String)

    private class Service(private val response: Response<String>) : HttpService {
        val calls = mutableListOf<Triple<String, String, Map<String, String>>>()
        private fun record(method: String, url: String, headers: Map<String, String>): Response<String> {
            calls += Triple(method, url, headers)
            return response
        }
        override suspend fun get(url: String, headerMap: Map<String, String>) = record("GET", url, headerMap)
        override suspend fun put(url: String, headerMap: Map<String, String>) = record("PUT", url, headerMap)
        override suspend fun post(headerMap: Map<String, String>, url: String) = record("POST", url, headerMap)
        override suspend fun deleteWithBody(url: String, body: Any, headerMap: Map<String, String>) = record("DELETE+body", url, headerMap)
        override suspend fun postWithBody(url: String, body: Any, headerMap: Map<String, String>) = record("POST+body", url, headerMap)
        override suspend fun head(url: String, headerMap: Map<String, String>) = record("DELETE", url, headerMap)
        override suspend fun putWithBody(url: String, body: Any, headerMap: Map<String, String>) = record("PUT+body", url, headerMap)
    }

    private val reported = mutableListOf<Exception>()

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    private fun factory(service: Service) = NetworkRequestFactoryImpl(
        service,
        object : HeadersProvider {
            override fun getRestUserAgent() = "ua"
            override fun getHeaders() = mapOf("User-Agent" to "ua")
            override fun getAuthenticatedHeaders() = emptyMap<String, String>()
            override fun getRestHeaders() = emptyMap<String, String>()
        },
        Gson(),
        proxy<EnvironmentProvider> { name, _ -> if (name == "getApiUrl") "https://api.bet.example/" else error(name) },
        object : HeaderParser {},
        proxy<UrlUtils> { name, args ->
            if (name == "toAbsoluteUrl") URL(URL(args[1] as String), args[0] as String) else error(name)
        },
        object : NetworkErrorReporter {
            override fun report(exception: Exception) { reported += exception }
        }
    )

    @Test
    fun getResolvesEndpointWithQueryAndParsesBodyAndMergesSetCookies() = runBlocking {
        val service = Service(
            Response.success(
                """{"name":"ann"}""",
                headersOf("Set-Cookie", "a=1", "Set-Cookie", "b=2", "Content-Type", "application/json")
            )
        )

        val response = factory(service).create(
            "api/member",
            NetworkRequestInfo(RequestType.GET, "x=1", mapOf("h" to "v"), null),
            Member::class.java
        )

        val (method, url, headers) = service.calls.single()
        assertEquals("GET", method)
        assertEquals("https://api.bet.example/api/member?x=1", url)
        assertEquals(mapOf("Content-Type" to "application/json", "User-Agent" to "ua", "h" to "v"), headers)
        assertEquals(Member("ann"), (response.response as NetworkResult.Success).data)
        assertEquals("a=1; b=2", response.headers["set-cookie"])
        assertEquals(200, response.code)
    }

    @Test
    fun customHeadersReplaceDefaultsAndBodylessPostUsesPlainPost() = runBlocking {
        val service = Service(Response.success("{}"))

        factory(service).create(
            "https://other.example/x",
            NetworkRequestInfo(RequestType.POST, null, mapOf("h" to "v"), null),
            Member::class.java,
            hashMapOf("only" to "this")
        )

        assertEquals(Triple("POST", "https://other.example/x", mapOf("only" to "this")), service.calls.single())
    }

    @Test
    fun errorResponseBecomesFailureWithItsBodyAndIsReported() = runBlocking {
        val service = Service(Response.error(503, "down".toResponseBody()))

        val response = factory(service).create("api/x", NetworkRequestInfo(RequestType.GET), Member::class.java)

        assertEquals("down", (response.response as NetworkResult.Failure).error.message)
        assertEquals(503, response.code)
        assertTrue(reported.single().message!!.contains("Status Code: 503"))
    }
}
