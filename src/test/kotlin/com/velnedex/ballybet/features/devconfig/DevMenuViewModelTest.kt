package com.velnedex.ballybet.features.devconfig

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.model.AppConfigurationProvider
import app.resources.ResourcesWrapper
import android.content.Context
import com.velnedex.ballybet.features.devconfig.main.viewmodel.DevMenuViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import login.ObserveLoggedInStatusUseCase
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DevMenuViewModelTest {

    private val loggedIn = MutableStateFlow(false)
    private var logouts = 0

    private fun viewModel(rcBuild: Boolean) = DevMenuViewModel(
        ResourcesWrapper(ApplicationProvider.getApplicationContext<Context>().resources),
        object : ObserveLoggedInStatusUseCase { override val value = loggedIn },
        LogoutUseCase(object : LogoutActionsHelper2 {
            override suspend fun logout(): Boolean { logouts++; return true }
        }),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, m, _ ->
            if (m.name == "isRcBuild") rcBuild else throw UnsupportedOperationException(m.name)
        } as AppConfigurationProvider
    )

    @Test
    fun theMenuListsTheDebugScreensAndItsLogoutEntryLogsOut() {
        val viewModel = viewModel(rcBuild = false)
        shadowOf(Looper.getMainLooper()).idle()

        val items = viewModel.menuItems.value
        assertEquals("Debug", items.first().title)
        assertEquals("_debug_screen", items.first().subtitle)
        assertTrue(items.any { it.title == "Environment" && it.subtitle == "environment_debug_screen" })
        assertEquals("logout/true", items.last().subtitle)

        viewModel.logout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, logouts)
    }

    @Test
    fun anRcBuildListsTheRcMenuWithoutTheDebugTools() {
        val viewModel = viewModel(rcBuild = true)
        loggedIn.value = true
        shadowOf(Looper.getMainLooper()).idle()

        val subtitles = viewModel.menuItems.value.map { it.subtitle }
        assertTrue("environment_debug_screen" in subtitles)
        assertTrue(subtitles.none { it == "_debug_screen" || it == "xmpp_debug_screen" || it == "web_socket_debug_screen" })
    }
}
