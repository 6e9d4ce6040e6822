package com.velnedex.ballybet.ui.features.casino.network

import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.network.HttpService
import app.network2.ApiSuccess
import app.network2.Failure
import app.network2.Get
import app.storage.KeyValueStorage
import com.google.gson.Gson
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import headers.HeadersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.HeaderParser
import reporting.NetworkErrorReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.BackendStandIn
import urlutils.UrlUtils
import java.lang.reflect.Proxy

/** The casino's network API reading the lobby from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkApiImplTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun lobbySectionsArriveWithTheirGamesAndAFailedCallIsReported() = runBlocking {
        val storage = object : KeyValueStorage {
            val values = mutableMapOf<String, Any?>("environment" to backend.environment)
            override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(key: String): T? = values[key] as T?
            override fun remove(key: String): Boolean = values.remove(key) != null
            override fun clear() = values.clear()
            override fun contains(key: String): Boolean = values.containsKey(key)
        }
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls())
        }
        val appConfig = proxy<AppConfigurationProvider> { if (it == "getBuildType") BuildType.DEBUG else false }
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), appConfig)
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val reported = mutableListOf<Exception>()
        val reporter = object : NetworkErrorReporter {
            override fun report(exception: Exception) { reported += exception }
        }
        val network = NetworkRequestFactoryImpl(
            http, proxy<HeadersProvider> { emptyMap<String, String>() }, Gson(), environment,
            proxy<HeaderParser> { null }, proxy<UrlUtils> { null }, reporter,
        )
        val api = NetworkApiImpl(network, reporter)
        val apiUrl = environment.getApiUrl()

        val lobby = api.request(
            Get(), "${apiUrl}api/gm/sections/categories/rewards/platforms/mobile", emptyMap(),
            Array<CasinoGameSection>::class.java,
        )
        val sections = (lobby.response as ApiSuccess<*>).body as Array<*>
        assertEquals(listOf("featured", "table"), sections.map { (it as CasinoGameSection).sectionId })
        assertEquals("Rainbow Riches", (sections[0] as CasinoGameSection).games!![0].title)
        assertEquals(200, lobby.code)

        val missing = api.request(Get(), "${apiUrl}api/gm/none", emptyMap(), Array<CasinoGameSection>::class.java)
        assertTrue(missing.response is Failure<*>)
        assertEquals(404, missing.code)
        // Reported once by the client and once by the API, with the URL in the message.
        assertTrue(reported.isNotEmpty() && reported.all { "api/gm/none" in it.message!! })
    }
}
