package app.game

import android.net.Uri
import app.append.GameLauncherConfigEntity
import app.config.provider.CasinoUrlApi
import app.config5.SessionApi
import app.config5.SessionData
import app.gamemaster.GameMasterConfigEntity
import app.gameurl.GameLauncherConfigProvider
import app.gameurl.GameParamsMapper
import app.gameurl.LauncherParamsMapper
import app.gameurl.SessionParamsMapper
import app.gameurl.UiSettingsParamsMapper
import app.gameurl.UrlMapper
import app.sdk.fakeApi
import app.sdk.testSdk
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageApi

@RunWith(RobolectricTestRunner::class)
class GameUrlBuilderTest {

    private val session = SessionData("m-1", 10.0, 0.0, "tpg", false, "ann", 7)

    private fun builder(environment: String, gameEnv: String, launcherChat: Boolean = true): GameUrlBuilder {
        val urlApi = fakeApi<CasinoUrlApi>(
            "getEnvironment" to environment,
            "getHost" to "https://casino.example",
            "gameEnv" to gameEnv,
        )
        val sessionApi = fakeApi<SessionApi>("observeSessionData" to MutableStateFlow(session))
        val storageApi = fakeApi<StorageApi>("get" to false)
        val sdk = testSdk(urlApi = urlApi, sessionApi = sessionApi, storageApi = storageApi)
        val launcherConfig = GameLauncherConfigEntity(
            "chat.example", "GB", "GBP", "op", "/gm", "gx.example", "https://gx.example", "uk", "en",
            42L, launcherChat, true, false, "main", "mini",
        )
        return GameUrlBuilder(
            UrlMapper(
                GameLauncherConfigProvider { launcherConfig }, sdk, GameParamsMapper(),
                UiSettingsParamsMapper(sdk), LauncherParamsMapper(), SessionParamsMapper(),
            )
        )
    }

    private val game = GameMasterConfigEntity("loader.js", "roxor", true, true, true, null, "svc")

    @Test
    fun guestGameUrlIsNestedInTheWrapperWithAllParameters() {
        val url = Uri.parse(builder("live", "").buildUrl(game, "token-1", isGuest = true))

        assertEquals("/api/native/nativeWebViewWrapper_V2.html", url.path)
        assertEquals("https://casino.example", url.getQueryParameter("host"))
        // The wrapper's encoded play mode is uppercased; decoded, the inner URL reads GUEST.
        val game = Uri.parse(url.getQueryParameter("url"))
        assertEquals("https://gx.example/applications/gx-console/uk/index.html", game.toString().substringBefore('?'))
        assertEquals("GUEST", game.getQueryParameter("playMode"))
        assertEquals("token-1", game.getQueryParameter("sessionToken"))
        assertEquals("true", game.getQueryParameter("community"))
        assertEquals("loader.js", game.getQueryParameter("gameLoaderFileName"))
        assertNull(game.getQueryParameter("roomListId"))
        assertEquals("svc", game.getQueryParameter("serviceId"))
        assertEquals("false", game.getQueryParameter("sound"))
        assertEquals("42", game.getQueryParameter("partnerId"))
        assertEquals("m-1", game.getQueryParameter("memberId"))
        assertEquals("true", game.getQueryParameter("miniGame"))
        // A blank game env is left out.
        assertFalse(game.queryParameterNames.contains("env"))
    }

    @Test
    fun nonLiveCashUrlUsesStagingAndTheLauncherChatSwitch() {
        val url = Uri.parse(builder("qa", "int2", launcherChat = false).buildUrl(game, "t", isGuest = false))

        val game = Uri.parse(url.getQueryParameter("url"))
        assertTrue(game.path!!.contains("/gx-console/staging/"))
        assertEquals("CASH", game.getQueryParameter("playMode"))
        assertEquals("int2", game.getQueryParameter("env"))
        // Chat needs both the game's and the launcher's flag.
        assertEquals("false", game.getQueryParameter("community"))
        assertEquals("false", game.getQueryParameter("controlMobileCommunity"))
    }
}
