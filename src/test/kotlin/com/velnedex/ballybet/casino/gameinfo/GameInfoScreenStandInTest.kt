package com.velnedex.ballybet.casino.gameinfo

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.cyvevia.FlagSource
import app.cyvevia.SessionInfo
import app.device.DeviceInfoApi
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.gameinfo.GameInfoAction
import app.gameinfo.GameInfoScreenState
import app.help.HelpWebViewClient
import help.HelpUrlManager
import app.lobby.LobbyConfigSourceImpl
import app.network.HttpService
import app.sdk.fake
import app.sdk.fakeApi
import app.sdk.testSdk
import app.storage.KeyValueStorage
import app.util2.BucketSelector
import app.util2.SdkHolder
import com.google.gson.Gson
import com.velnedex.ballybet.casino.gameinfo.data.repository.GameInfoRepository
import com.velnedex.ballybet.casino.gameinfo.domain.usecase.GetGameInfoUseCase
import com.velnedex.ballybet.casino.gameinfo.presentation.screens.GameInfoScreen
import com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel.GameInfoViewModel
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.ui.features.casino.network.NetworkApiImpl
import config.CasinoConfigApi
import games.api.GameInfoService
import headers.HeadersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mapper.GameInfoMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
 * The game info screen of a stand-in game: read from the backend stand-in through the game info
 * service, repository, mapper, use case and view model, drawn by the game info screen, and its play
 * button asking to launch the game; a game the backend doesn't know is not available.
 */
@RunWith(RobolectricTestRunner::class)
class GameInfoScreenStandInTest {
    private val backend = BackendStandIn()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun stop() {
        scope.cancel()
        backend.close()
    }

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
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(
                FirebaseCdnUrls(qa = backend.baseUrl, staging = backend.baseUrl, live = backend.baseUrl, prelive = backend.baseUrl)
            )
        }
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), fakeApi<AppConfigurationProvider>("getBuildType" to BuildType.DEBUG))
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val reporter = object : NetworkErrorReporter {
            override fun report(exception: Exception) {}
        }
        val client = NetworkRequestFactoryImpl(
            http, fakeApi<HeadersProvider>("getHeaders" to emptyMap<String, String>()), Gson(), environment,
            fakeApi<HeaderParser>(), UrlHelper(ApplicationProvider.getApplicationContext<Context>()), reporter,
        )
        return NetworkApiImpl(client, reporter)
    }

    private fun viewModel(): GameInfoViewModel {
        val sdk = testSdk(
            configurationApi = fakeApi<CasinoConfigApi>("isPersonalisedEnabled" to false, "locale" to Locale.UK),
            networkApi = network(),
            deviceInfoApi = fakeApi<DeviceInfoApi>("getScreenWidth" to 1080),
        )
        val repository = GameInfoRepository(
            GameInfoService(sdk), GameInfoService(sdk), GameInfoMapper(ImageMapper(backend.baseUrl, 2)), BucketSelector,
            LobbyConfigSourceImpl(SdkHolder(sdk), sdk), sdk,
        )
        return GameInfoViewModel(
            GetGameInfoUseCase(repository),
            object : FlagSource {
                override fun invoke() = true
            },
            object : SessionInfo {
                override fun fontSourcePath(): String? = null
                override fun logoUrl() = backend.baseUrl
                override fun complianceUrl() = backend.baseUrl + "responsible-gaming"
            },
            fake("isRgLogoEnabled" to false),
        )
    }

    /** Runs the main looper until [done] holds (the network answers on other threads). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    @Test
    fun theStandInsGameShowsItsInfoAndPlayNowLaunchesItAnUnknownGameIsNotAvailable() {
        val vm = viewModel()
        val effects = mutableListOf<GameInfoAction>()
        scope.launch { vm.effects.collect { effects += it } }

        vm.init("diamond-spins")
        idleUntil { vm.uiState.value is GameInfoScreenState.Main }
        val game = (vm.uiState.value as GameInfoScreenState.Main).data
        assertEquals("${backend.baseUrl}games/diamond-spins/real", game.url)
        assertEquals("${backend.baseUrl}images/diamond-spins-info-s2.png", game.imageUrl)
        assertEquals("<p>Diamond Spins: an introduction.</p>", game.introduction)
        assertEquals(listOf(true, "0.10", "100.00"), listOf(game.showPrimary, game.betNumber, game.secondaryNumber))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            GameInfoScreen(vm.uiState.collectAsState(), vm.actions, HelpWebViewClient(HelpUrlManager()))
        }
        repeat(10) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val nodes = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("PLAY FOR FUN", "PLAY NOW", "Min bet: 0.10", "Max bet: 100.00")))
        nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "PLAY NOW" } == true }
            .let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { GameInfoAction.LaunchGame("diamond-spins") in effects }

        val unknown = viewModel()
        val unknownEffects = mutableListOf<GameInfoAction>()
        scope.launch { unknown.effects.collect { unknownEffects += it } }
        unknown.init("no-such-game")
        idleUntil { unknownEffects.isNotEmpty() }

        assertEquals(
            listOf(GameInfoAction.UpdateStatusBarColour(0), GameInfoAction.LaunchGame("diamond-spins")),
            effects,
        )
        assertEquals(GameInfoScreenState.Idle, unknown.uiState.value)
        assertEquals(listOf<GameInfoAction>(GameInfoAction.ShowGameIsNotAvailableToast), unknownEffects)
    }
}
