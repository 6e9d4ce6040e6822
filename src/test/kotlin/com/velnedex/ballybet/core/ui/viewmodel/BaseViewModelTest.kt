package com.velnedex.ballybet.core.ui.viewmodel

import app.common.model.AppConfigurationProvider
import app.storage.KeyValueStorage
import com.google.gson.Gson
import java.lang.reflect.Proxy
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.TimeoutHelper
import utils.IntentUtils
import xmpp.EventFilter

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val calls = mutableListOf<String>()

    private val timeoutHelper = object : TimeoutHelper {
        override val timers = object : KeyValueStorage {
            override fun put(value: Any?, key: String) = true
            override fun <T> get(key: String): T? = null
            override fun remove(key: String): Boolean { calls += "remove $key"; return true }
            override fun clear() = Unit
            override fun contains(key: String) = false
        }
        override fun endCountDown() { calls += "endCountDown" }
        override fun endKeepAlive() { calls += "endKeepAlive" }
        override fun isLoggedIn() = true
        override fun onResume(keepAliveAction: () -> Unit) = Unit
        override fun startCountdown(timeLeft: Long) = Unit
        override fun cancelTimer() { calls += "cancelTimer" }
        override fun startTimer() { calls += "startTimer" }
    }

    private fun filter(key: String) = object : EventFilter {
        override fun matches(event: String) = event.contains(key)
    }

    private fun viewModel() = BaseViewModel(
        timeoutHelper,
        filter("ConcurrentLogoutEvent"),
        filter("SessionExpiredEvent"),
        LogoutUseCase(object : LogoutActionsHelper2 { override suspend fun logout() = true }),
        unused<AppConfigurationProvider>(),
        unused<IntentUtils>(),
        Gson(),
    )

    private fun handle(event: String): List<String> {
        val handled = mutableListOf<String>()
        viewModel().handleSessionEvent(
            sessionEvent = event,
            showDebugToast = false,
            onConcurrentLogout = { handled += "concurrent" },
            onSessionExpired = { handled += "expired" },
            onOtherEvent = { handled += "other $it" },
        )
        return handled
    }

    @Test
    fun sessionEventsRunTheFirstMatchingActionOnly() {
        assertEquals(listOf("concurrent"), handle("""{"key":"ConcurrentLogoutEvent SessionExpiredEvent"}"""))
        assertEquals(listOf("expired"), handle("""{"key":"SessionExpiredEvent"}"""))
        assertEquals(listOf("other {\"key\":\"BonusEvent\"}"), handle("""{"key":"BonusEvent"}"""))
    }

    @Test
    fun pauseStopsTheTimersAndInteractionStartsANewPeriod() {
        val viewModel = viewModel()
        viewModel.onPause()
        assertEquals(listOf("endCountDown", "endKeepAlive"), calls)

        calls.clear()
        viewModel.onUserInteraction()
        assertEquals(listOf("remove timeout", "cancelTimer", "startTimer"), calls)
    }
}
