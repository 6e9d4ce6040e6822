package com.velnedex.ballybet.casino.lobby.presentation.screens

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import app.casino.mapper.GameSectionMapper
import app.category2.CategoryListMapper
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.data.model.BelneRioConfiguration
import app.data.model.GameEntity
import app.data.model.LastPlayedGameBarEntity
import app.data.model.Result2
import app.data.model.SectionEntity
import app.config5.SessionApi
import app.config5.SessionData
import app.device.DeviceInfoApi
import app.dynamic.CasinoNetworkApi
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.home.MediaPlayerState
import app.home.MenuState
import app.lobby.LobbyConfigSourceImpl
import app.lobby.presentation.JackpotSubscriptionInputs
import app.network.HttpService
import app.network2.Failure
import app.resources.util.RawResourceReader
import app.sdk.fakeApi
import app.sdk.testSdk
import app.storage.KeyValueStorage
import app.util2.FeatureGate
import app.util2.SdkHolder
import app.util2.TimeHelper
import casino.remote.CasinoLobbyRepository
import com.google.gson.Gson
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import com.velnedex.ballybet.casino.lobby.data.repository.LobbyRepository
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import com.velnedex.ballybet.casino.shared.data.cache.LobbyCacheApi
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.ui.features.casino.network.NetworkApiImpl
import config.CasinoConfigApi
import headers.HeadersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import parser.HeaderParser
import reporting.NetworkErrorReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.BackendStandIn
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The lobby screen drawing the sections the lobby repository reads from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LobbyScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    /** The lobby repository over the stand-in, wired as LobbyViewModelTest wires it. */
    private fun repository(): LobbyRepository {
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
            override fun getCdnUrls() = MutableStateFlow(
                FirebaseCdnUrls(qa = backend.baseUrl, staging = backend.baseUrl, live = backend.baseUrl, prelive = backend.baseUrl)
            )
        }
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), fakeApi<AppConfigurationProvider>("getBuildType" to BuildType.DEBUG))
        val http = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build().create(HttpService::class.java)
        val reporter = object : NetworkErrorReporter {
            override fun report(exception: Exception) {}
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val network = NetworkApiImpl(
            NetworkRequestFactoryImpl(
                http, fakeApi<HeadersProvider>("getHeaders" to emptyMap<String, String>()), Gson(), environment,
                fakeApi<HeaderParser>(), UrlHelper(context), reporter,
            ),
            reporter,
        )
        val config = fakeApi<CasinoConfigApi>(
            "locale" to Locale.UK, "isLobbyCacheDisabled" to true, "getMaintenanceModeEnabled" to false,
            "isWebComponentEnabled" to false, "isProgressiveDfgEnabled" to false, "appConfigurationName" to "ballybet",
            "isLobbyPersonalisationEnabled" to false,
        )
        val device = fakeApi<DeviceInfoApi>("getScreenWidth" to 1080, "getDeviceType" to DeviceType.PHONE)
        val session = fakeApi<SessionApi>(
            "observeIsLoggedIn" to MutableStateFlow(false),
            "observeSessionData" to MutableStateFlow(SessionData("1001", 0.0, 0.0, "", false, "player", 1001)),
        )
        val sdk = testSdk(configurationApi = config, sessionApi = session, networkApi = network, deviceInfoApi = device)
        val noDfgBackend = object : CasinoNetworkApi {
            override suspend fun fetchGames() = app.network2.Result2(Failure<app.dfg.DynamicDFGamesList>(Exception("no DFG backend")))
            override suspend fun fetchWinners(jsonGamesWinners: String) =
                app.network2.Result2(Failure<app.dfg.DfgGameWinners>(Exception("no DFG backend")))
        }
        val imageMapper = ImageMapper(backend.baseUrl, 2)
        return LobbyRepository(
            noDfgBackend, dfg.DfgMapper(), LobbyConfigSourceImpl(SdkHolder(sdk), sdk), CasinoLobbyRepository(sdk),
            CategoryListMapper(imageMapper),
            GameSectionMapper(imageMapper, FeatureGate(sdk), TimeHelper(), app.resources.util.GameSectionMapper(), config),
            LobbyCacheApi(sdk), sdk,
        )
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    @Test
    fun theLobbyShowsTheStandInsTableGamesAndATapReportsTheGame() {
        val sections = (runBlocking { repository().fetchSections("table") } as Result2.Success).entity
        assertEquals(SectionEntity.GamesWrapperEntity::class, sections.single()::class)

        // Only the game taps are recorded; every other input does nothing (a void call's answer is dropped).
        val tapped = mutableListOf<String>()
        val inputs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JackpotSubscriptionInputs::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "inputs"
                "onGameClick" -> tapped.add("${(args[0] as GameEntity).title}@${args[1]}")
                else -> null
            }
        } as JackpotSubscriptionInputs
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LobbyScreen(
                mutableStateOf(MenuState.Closed), mutableStateOf(MediaPlayerState.Main(sections.toMutableStateList(), emptyList())),
                OfferTileWebViewClient(testSdk(), RawResourceReader(activity)), "", inputs, "", false,
                mutableStateOf(LastPlayedGameBarEntity()), mutableStateOf(BelneRioConfiguration(null, null, null, null, null)),
                useNaturalOrientation = true, usePortraitList = true, uiRespectMediaWindowInsets = false,
                lobbyFooter = {}, growlComponent = {},
            )
        }
        repeat(10) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        val root = findRoot(activity.window.decorView)!!
        root.semanticsOwner.getAllSemanticsNodes(true).filter { SemanticsActions.OnClick in it.config }
            .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(listOf("Gold Blackjack@0", "Lucky Roulette@1"), tapped)
    }
}
