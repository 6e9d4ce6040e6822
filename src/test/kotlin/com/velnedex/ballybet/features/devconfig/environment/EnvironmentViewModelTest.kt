package com.velnedex.ballybet.features.devconfig.environment

import android.os.Looper
import app.environment.EnvironmentProvider
import app.storage.MemoryStorage
import com.velnedex.ballybet.features.configuration.model.Environment
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.IntentUtils
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EnvironmentViewModelTest {

    private val calls = mutableListOf<String>()

    private fun environment(name: String) = Environment(
        name = name, websiteName = "site", baseUrl = "https://www.$name", chatUrl = "chat.$name", cdnUrl = "https://cdn.$name",
        chatPort = 8443, paymentsUrl = "https://pay.$name", helpUrl = "", locale = Locale.UK, gameLaunchWebViewEnv = "gl-$name"
    )

    private val provider = Proxy.newProxyInstance(EnvironmentProvider::class.java.classLoader, arrayOf(EnvironmentProvider::class.java)) { _, m, args ->
        when (m.name) {
            "getActiveEnvironment" -> environment("live")
            "getEnvironmentNames" -> arrayListOf("live", "npe00")
            "findEnvironment" -> environment(args[0] as String)
            else -> throw UnsupportedOperationException(m.name)
        }
    } as EnvironmentProvider

    @Test
    fun theScreenShowsTheActiveEnvironmentAndAChoiceStoresItForTheRestart() {
        val storage = MemoryStorage()
        val viewModel = EnvironmentViewModel(
            storage,
            provider,
            LogoutUseCase(object : LogoutActionsHelper2 {
                override suspend fun logout(): Boolean { calls += "logout"; return true }
            }),
            object : IntentUtils {
                override fun openUrl(url: String) = Unit
                override fun dialNumber(number: String) = Unit
                override fun composeEmail(url: String) = Unit
                override fun restartApp(isOnboarding: Boolean) { calls += "restart($isOnboarding)" }
                override fun openAppSettings() = Unit
            }
        )

        val state = viewModel.state.value as EnvironmentState.Available
        assertEquals(listOf("https://www.live", "https://cdn.live", "chat.live", "live", "gl-live"),
            listOf(state.baseUrl, state.cdnUrl, state.chatUrl, state.currentEnvironment, state.gameLaunchWebViewEnv))
        assertEquals(setOf("live", "npe00"), state.environmentList.keys)

        state.environmentList.getValue("npe00").invoke()
        assertEquals("npe00", storage.get<Environment>("environment")?.name)

        viewModel.restartApp()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("logout", "restart(true)"), calls)
    }
}
