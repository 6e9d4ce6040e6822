package com.velnedex.ballybet.casino.lobby.domain.provider

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.casino.mapper.GameSectionMapper
import app.category2.CategoryListMapper
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.config5.SessionApi
import app.config5.SessionData
import app.data.model.SectionEntity
import app.device.DeviceInfoApi
import app.dfg.DfgGameWinners
import app.dfg.DynamicDFGamesList
import app.dynamic.CasinoNetworkApi
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.lobby.LobbyConfigSourceImpl
import app.network.HttpService
import app.network2.Failure
import app.network2.Result2
import app.sdk.fakeApi
import app.sdk.testSdk
import app.state.BingoManagerHelper
import app.storage.KeyValueStorage
import app.util2.ExpiryFormatter
import app.util2.FeatureGate
import app.util2.SdkHolder
import app.util2.TimeHelper
import bingo.BingoTimeManager
import bingo.mapping.BingoMapperHelper
import bingo.mapping.BingoSectionMapper
import bingo.mapping.BingoTimeMapper
import casino.lobby.sections.CasinoSectionsHolder
import casino.remote.CasinoLobbyRepository
import com.google.gson.Gson
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import com.velnedex.ballybet.casino.lobby.data.repository.LobbyRepository
import com.velnedex.ballybet.casino.lobby.domain.bingo.manager.BingoManager
import com.velnedex.ballybet.casino.lobby.domain.dfg.timer.DfgTimer
import com.velnedex.ballybet.casino.lobby.domain.exception.CasinoApiException
import com.velnedex.ballybet.casino.lobby.domain.jackpot.mapper.JackpotMapper
import com.velnedex.ballybet.casino.lobby.domain.jackpot.provider.JackpotsProvider
import com.velnedex.ballybet.casino.shared.data.cache.LobbyCacheApi
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.ui.features.casino.network.NetworkApiImpl
import config.CasinoConfigApi
import datasource.JackpotDataSource
import dfg.DfgMapper
import headers.HeadersProvider
import helper.JackpotMapperHelper
import jackpot.JackpotManagerImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
import java.util.Locale

/** The lobby's sections read from the backend stand-in, through the repository, mappers and holder. */
@RunWith(RobolectricTestRunner::class)
class LobbySectionManagerTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private fun network(): NetworkApiImpl {
        val storage = object : KeyValueStorage {
            val values = mutableMapOf<String, Any?>("environment" to backend.environment)
            override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(key: String): T? = values[key] as T?
            override fun remove(key: String): Boolean = values.remove(key) != null
            override fun clear() = values.clear()
            override fun contains(key: String): Boolean = values.containsKey(key)
        }
        // Remote Config's CDN addresses (no Firebase here) point at the stand-in.
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(
                FirebaseCdnUrls(qa = backend.baseUrl, staging = backend.baseUrl, live = backend.baseUrl, prelive = backend.baseUrl)
            )
        }
        val appConfig = fakeApi<AppConfigurationProvider>("getBuildType" to BuildType.DEBUG)
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), appConfig)
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val reporter = object : NetworkErrorReporter {
            override fun report(exception: Exception) {}
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val client = NetworkRequestFactoryImpl(
            http, fakeApi<HeadersProvider>("getHeaders" to emptyMap<String, String>()), Gson(), environment,
            fakeApi<HeaderParser>(), UrlHelper(context), reporter,
        )
        return NetworkApiImpl(client, reporter)
    }

    @Test
    fun aCategorysSectionsArriveWithTheStandInsGamesAndAFailedFetchThrows() = runBlocking {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val scope = owner.lifecycleScope

        val config = fakeApi<CasinoConfigApi>(
            "locale" to Locale.UK, "isLobbyCacheDisabled" to true, "getMaintenanceModeEnabled" to false,
            "isWebComponentEnabled" to false, "isProgressiveDfgEnabled" to false, "appConfigurationName" to "ballybet",
        )
        val session = fakeApi<SessionApi>(
            "observeIsLoggedIn" to MutableStateFlow(false),
            "observeSessionData" to MutableStateFlow(SessionData("1001", 0.0, 0.0, "", false, "player", 1001)),
        )
        val device = fakeApi<DeviceInfoApi>("getScreenWidth" to 1080, "getDeviceType" to DeviceType.PHONE)
        val sdk = testSdk(configurationApi = config, sessionApi = session, networkApi = network(), deviceInfoApi = device)

        // The daily free games' backend is not part of the stand-in: it answers nothing.
        val noDfgBackend = object : CasinoNetworkApi {
            override suspend fun fetchGames() = Result2(Failure<DynamicDFGamesList>(Exception("no DFG backend")))
            override suspend fun fetchWinners(jsonGamesWinners: String) =
                Result2(Failure<DfgGameWinners>(Exception("no DFG backend")))
        }
        val imageMapper = ImageMapper(backend.baseUrl, 2)
        val repository = LobbyRepository(
            noDfgBackend, DfgMapper(), LobbyConfigSourceImpl(SdkHolder(sdk), sdk), CasinoLobbyRepository(sdk),
            CategoryListMapper(imageMapper),
            GameSectionMapper(imageMapper, FeatureGate(sdk), TimeHelper(), app.resources.util.GameSectionMapper(), config),
            LobbyCacheApi(sdk), sdk,
        )
        val jackpots = JackpotsProvider(
            object : JackpotDataSource {
                override suspend fun getJackpots(provider: jackpot.BalanceRequest, currencyIso: String) = emptyList<jackpot.JackpotInfo>()
            },
            ExpiryFormatter(), scope, Dispatchers.Unconfined,
        )
        val holder = CasinoSectionsHolder(
            JackpotMapper(jackpots, JackpotMapperHelper(), sdk),
            DfgMapper(),
            BingoSectionMapper(BingoMapperHelper(sdk, BingoTimeMapper(sdk, TimeHelper()), fakeApi())),
        )
        val bingo = BingoManager(
            fakeApi<bingodata.BingoDataSource>("getBingoUpdate" to emptyFlow<Any>()), scope, BingoTimeManager(scope), BingoManagerHelper(),
        )
        val manager = LobbySectionManager(repository, DfgTimer(TimeHelper(), scope), holder, bingo, JackpotManagerImpl(emptyMap(), jackpots))
        val updates = launch { manager.initialise() }

        val published = async(start = CoroutineStart.UNDISPATCHED) { manager.sectionsFlow.first() }
        manager.provideSections("featured")
        val sections = published.await()

        val featured = sections.single() as SectionEntity.GamesWrapperEntity
        assertEquals("featured", featured.sectionId)
        assertEquals(listOf("Rainbow Riches", "Diamond Spins"), featured.games.map { it.title })
        assertEquals(listOf("${backend.baseUrl}games/rainbow-riches/real", "${backend.baseUrl}games/diamond-spins/real"),
            featured.games.map { it.realUrl })
        // The holder keeps the same sections the flow published, for the updaters to change.
        assertSame(featured, holder.sections.single())

        // With the backend gone, the fetch fails and the holder keeps the sections it had.
        backend.close()
        val failure = runCatching { manager.provideSections("table") }.exceptionOrNull()
        assertTrue(failure is CasinoApiException)
        assertSame(featured, holder.sections.single())
        updates.cancel()
    }
}
