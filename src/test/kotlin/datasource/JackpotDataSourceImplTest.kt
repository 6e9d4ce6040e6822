package datasource

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.network.HttpService
import app.sdk.fakeApi
import app.sdk.testSdk
import app.storage.MemoryStorage
import app.util2.ExpiryFormatter
import casino.remote.BalanceRepository
import com.google.gson.Gson
import com.velnedex.ballybet.casino.lobby.domain.jackpot.provider.JackpotsProvider
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.ui.features.casino.network.NetworkApiImpl
import headers.HeadersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/**
 * The jackpots provider fed from the backend stand-in's jackpot balances, through the balance
 * repository and the app's network client.
 */
@RunWith(RobolectricTestRunner::class)
class JackpotDataSourceImplTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private fun provider(): JackpotsProvider {
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls(backend.baseUrl, backend.baseUrl, backend.baseUrl, backend.baseUrl))
        }
        val environment = EnvironmentRepository(MemoryStorage("environment" to backend.environment), CdnEnvironment(cdn),
            fakeApi<AppConfigurationProvider>("getBuildType" to BuildType.DEBUG, "isRelease" to false))
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val reporter = object : NetworkErrorReporter {
            override fun report(exception: Exception) {}
        }
        val client = NetworkRequestFactoryImpl(http, fakeApi<HeadersProvider>("getHeaders" to emptyMap<String, String>()), Gson(),
            environment, fakeApi<HeaderParser>(), UrlHelper(ApplicationProvider.getApplicationContext<Context>()), reporter)
        val sdk = testSdk(networkApi = NetworkApiImpl(client, reporter))
        return JackpotsProvider(JackpotDataSourceImpl(BalanceRepository(sdk)), ExpiryFormatter(),
            CoroutineScope(Dispatchers.Unconfined), Dispatchers.IO)
    }

    @Test
    fun eachProvidersPotsAreStoredByGameInTheirCurrencyAndAFailedLoadStoresNone() = runBlocking {
        val jackpots = provider()
        jackpots.reinitialiseJackpots(JackpotType.REGULAR, "EUR").join()
        jackpots.reinitialiseJackpots(JackpotType.TIMED, "EUR").join()

        val regular = jackpots.getJackpotsForType(JackpotType.REGULAR)
        assertEquals(setOf("diamond-spins", "rainbow-riches"), regular.keys)
        assertEquals(listOf("EUR", 1970.0, ""), regular.getValue("rainbow-riches").let { listOf(it.currencyIso, it.currentValue, it.countDownTime) })
        val timed = jackpots.getJackpotsForType(JackpotType.TIMED).getValue("gold-blackjack")
        assertTrue(timed.countDownTime, timed.countDownTime.matches(Regex("0[01]:\\d\\d:\\d\\d")))

        backend.close()
        jackpots.reinitialiseJackpots(JackpotType.REGULAR, "GBP").join()
        assertTrue(jackpots.getJackpotsForType(JackpotType.REGULAR).isEmpty())
    }
}
