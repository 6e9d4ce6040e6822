package com.velnedex.ballybet.casino.lobby.presentation.viewmodel

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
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
import app.device.DeviceInfoApi
import app.dfg.DfgGameWinners
import app.dfg.DynamicDFGamesList
import app.dynamic.CasinoNetworkApi
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.lobby2.LobbyBannerTracker
import app.lobby.LobbyConfigSourceImpl
import app.network.HttpService
import app.network2.Failure
import app.network2.Result2
import app.player2.PlayerFactory
import app.promo.data.CategoryListUseCase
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
import parser.HeaderParser
import reporting.NetworkErrorReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.BackendStandIn
import java.util.Locale
import androidx.lifecycle.LifecycleCoroutineScope
import com.velnedex.ballybet.ui.features.casino.footer.FooterComponentProvider

/**
 * The lobby view model as the app wires it, fed from [backend] through the lobby repository, the
 * section mappers, the section manager and its [holder]; its outside services (last played game,
 * video players, daily free games' backend, sports growl) answer nothing.
 */
class LobbyFixture(
    private val backend: BackendStandIn, scope: LifecycleCoroutineScope, personalised: Boolean = false, loggedIn: Boolean = false,
) {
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

    val holder: CasinoSectionsHolder
    val viewModel: LobbyViewModel
    /** How many times the lobby has asked for its menu. */
    var menuFetches = 0

    init {
        val config = fakeApi<CasinoConfigApi>(
            "locale" to Locale.UK, "isLobbyCacheDisabled" to true, "getMaintenanceModeEnabled" to false,
            "isWebComponentEnabled" to false, "isProgressiveDfgEnabled" to false, "appConfigurationName" to "ballybet",
            "isLobbyPersonalisationEnabled" to personalised, "isNewJackpotGamesDesign" to false,
        )
        val session = fakeApi<SessionApi>(
            "observeIsLoggedIn" to MutableStateFlow(loggedIn),
            "observeSessionData" to MutableStateFlow(SessionData("1001", 0.0, 0.0, "", false, "player", 1001)),
        )
        val device = fakeApi<DeviceInfoApi>("getScreenWidth" to 1080, "getDeviceType" to DeviceType.PHONE)
        // No footer is configured.
        val footer = FooterComponentProvider(fakeApi("provideFooterData" to Unit, "getFooterEntity" to null))
        val sdk = testSdk(configurationApi = config, sessionApi = session, networkApi = network(), deviceInfoApi = device, uiComponentCompose = footer)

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
        holder = CasinoSectionsHolder(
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
        val menu = GetCategoryListUseCase(repository)
        val countedMenu = object : CategoryListUseCase {
            override suspend fun invoke() = menu().also { menuFetches++ }
        }
        viewModel = LobbyViewModel(
            countedMenu, manager, LoginStateProvider(sdk), sdk,
            OnGameFinishedHandler(OnGameFinishedUseCase(sdk), scope), lastPlayed, BingoTimerAdapter(bingo, dfgTimer),
            LobbyUiStateManagerImpl(), players, exceptionCategories, PromoEligibility(sdk), cache, jackpotManager,
            BelneRioApiProvider(fakeApi<growl.CasinoConfig>("getBadgeConfig" to null)), tracker,
        )
    }
}
