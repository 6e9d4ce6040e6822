package com.velnedex.ballybet.casino.lobby.presentation.viewmodel

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.bingo.BingoTimerAdapter
import app.casino.analytics.CasinoTrackerHandlerProvider
import app.casino.mapper.GameSectionMapper
import app.category2.CategoryListMapper
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.config5.SessionApi
import app.config5.SessionData
import app.data.model.LastPlayedGameBarEntity
import app.data.model.SectionEntity
import app.device.DeviceInfoApi
import app.dfg.DfgGameWinners
import app.dfg.DynamicDFGamesList
import app.dynamic.CasinoNetworkApi
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.home.MediaPlayerState
import app.home.MenuState
import app.lobby2.LobbyBannerTracker
import app.lobby.LobbyConfigSourceImpl
import app.network.HttpService
import app.network2.Failure
import app.network2.Result2
import app.player2.PlayerFactory
import app.player2.PlayerHolder
import app.sdk3.LastPlayedGameProvider
import app.sdk.fakeApi
import app.sdk.testSdk
import app.session2.LoginStateProvider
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
import casino.promo.PromoEligibility
import casino.tracker.CasinoTrackerHolder
import com.velnedex.ballybet.casino.game.domain.handler.OnGameFinishedHandler
import casino.remote.CasinoLobbyRepository
import com.google.gson.Gson
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import com.velnedex.ballybet.casino.lobby.data.repository.LobbyRepository
import com.velnedex.ballybet.casino.lobby.domain.bingo.manager.BingoManager
import com.velnedex.ballybet.casino.lobby.domain.dfg.timer.DfgTimer
import com.velnedex.ballybet.casino.lobby.domain.jackpot.mapper.JackpotMapper
import com.velnedex.ballybet.casino.lobby.domain.jackpot.provider.JackpotsProvider
import com.velnedex.ballybet.casino.lobby.domain.provider.BelneRioApiProvider
import com.velnedex.ballybet.casino.lobby.domain.provider.LobbySectionManager
import com.velnedex.ballybet.casino.lobby.domain.usecase.GetCategoryListUseCase
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.offers.LobbyUiStateManagerImpl
import com.velnedex.ballybet.casino.shared.domain.usecase.OnGameFinishedUseCase
import com.velnedex.ballybet.casino.shared.data.cache.LobbyCacheApi
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.ui.features.casino.network.NetworkApiImpl
import config.CasinoConfigApi
import datasource.JackpotDataSource
import dfg.DfgMapper
import exceptions.ExceptionCategoryListUseCase
import headers.HeadersProvider
import helper.JackpotMapperHelper
import jackpot.JackpotManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parser.HeaderParser
import reporting.NetworkErrorReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.BackendStandIn
import java.util.Locale

/**
 * The lobby view model fed from the backend stand-in, through the lobby repository, the section
 * mappers, the section manager and its holder.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyViewModelTest {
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

    /** Runs the main looper until [done] holds (the network answers on other threads). */
    private fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theLobbyOpensOnItsCategoryWithTheStandInsGamesAndKeepsThemWhenAFetchFails() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val scope = owner.lifecycleScope

        val config = fakeApi<CasinoConfigApi>(
            "locale" to Locale.UK, "isLobbyCacheDisabled" to true, "getMaintenanceModeEnabled" to false,
            "isWebComponentEnabled" to false, "isProgressiveDfgEnabled" to false, "appConfigurationName" to "ballybet",
            "isLobbyPersonalisationEnabled" to false,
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
        val cache = LobbyCacheApi(sdk)
        val repository = LobbyRepository(
            noDfgBackend, DfgMapper(), LobbyConfigSourceImpl(SdkHolder(sdk), sdk), CasinoLobbyRepository(sdk),
            CategoryListMapper(imageMapper),
            GameSectionMapper(imageMapper, FeatureGate(sdk), TimeHelper(), app.resources.util.GameSectionMapper(), config),
            cache, sdk,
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
        val dfgTimer = DfgTimer(TimeHelper(), scope)
        val jackpotManager = JackpotManagerImpl(emptyMap(), jackpots)
        val manager = LobbySectionManager(repository, dfgTimer, holder, bingo, jackpotManager)
        // Outside services of the lobby screen: the last played game store, the video players (no
        // video banners here), the exception category list and the sports growl.
        val lastPlayed = object : LastPlayedGameProvider {
            override val lastPlayedGameFlow = MutableSharedFlow<LastPlayedGameBarEntity>()
            override fun clearCache() {}
            override suspend fun observeGameCacheInitialised() {}
            override suspend fun constructLastPlayedGameEntity() {}
        }
        val players = object : PlayerFactory {
            override fun buildPlayers(data: SnapshotStateList<Any?>) = ArrayList<PlayerHolder>()
        }
        val exceptionCategories = object : ExceptionCategoryListUseCase {
            override suspend fun invoke() = listOf("garririo", "vip")
        }
        val tracker = LobbyBannerTracker(CasinoTrackerHolder(fakeApi<CasinoTrackerHandlerProvider>()))
        val viewModel = LobbyViewModel(
            GetCategoryListUseCase(repository), manager, LoginStateProvider(sdk), sdk,
            OnGameFinishedHandler(OnGameFinishedUseCase(sdk), scope), lastPlayed, BingoTimerAdapter(bingo, dfgTimer),
            LobbyUiStateManagerImpl(), players, exceptionCategories, PromoEligibility(sdk), cache, jackpotManager,
            BelneRioApiProvider(fakeApi<growl.CasinoConfig>("getBadgeConfig" to null)), tracker,
        )

        viewModel.init("table")
        idleUntil { viewModel.sectionsState.value is MediaPlayerState.Main }

        val menu = viewModel.menuState.value as MenuState.Main
        assertEquals(listOf("featured", "table"), menu.menuItems.map { it.id })
        assertEquals(1, menu.activeIndex)
        val loaded = viewModel.sectionsState.value as MediaPlayerState.Main
        val table = loaded.data.single() as SectionEntity.GamesWrapperEntity
        assertEquals("table", table.sectionId)
        assertEquals(listOf("Gold Blackjack", "Lucky Roulette"), table.games.map { it.title })
        assertEquals(listOf("${backend.baseUrl}games/gold-blackjack/real", "${backend.baseUrl}games/lucky-roulette/real"),
            table.games.map { it.realUrl })

        viewModel.onMenuClick(0, "featured")
        idleUntil { viewModel.sectionsState.value is MediaPlayerState.Main }
        val featured = (viewModel.sectionsState.value as MediaPlayerState.Main).data.single() as SectionEntity.GamesWrapperEntity
        assertEquals(listOf("Rainbow Riches", "Diamond Spins"), featured.games.map { it.title })
        assertEquals("featured", viewModel.selectedCategoryId.value)

        // With the backend gone, the next category's fetch fails: the lobby stays unavailable
        // rather than showing another category's games, and the holder keeps the sections it had.
        backend.close()
        viewModel.onMenuClick(1, "table")
        idleUntil(timeoutMillis = 1_000) { false }
        assertTrue(viewModel.sectionsState.value is MediaPlayerState.Unavailable)
        assertEquals(listOf("featured"), holder.sections.map { it.sectionId })
    }
}
