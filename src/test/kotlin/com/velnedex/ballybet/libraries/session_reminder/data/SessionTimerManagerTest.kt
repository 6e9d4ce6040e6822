package com.velnedex.ballybet.libraries.session_reminder.data

import app.dalnorio.SessionTimeRepository
import app.environment.EnvironmentProvider
import app.model.SessionTimerData
import app.util.DateFormatter
import com.velnedex.ballybet.features.configuration.model.Environment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.GmtToNewTimezoneConverter
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SessionTimerManagerTest {

    private var loginTime: Long? = null
    private var serverTime: Long? = null
    private val saved = mutableListOf<Long?>()

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    private val manager = SessionTimerManager(
        proxy<SessionTimeRepository> { name, args ->
            when (name) {
                "getSessionLoginTime" -> loginTime
                "getSessionUptimeOnLastLogin" -> 0L
                "fetchServerTime" -> serverTime
                "saveSessionLogin" -> { saved += args[0] as Long?; Unit }
                else -> throw UnsupportedOperationException(name)
            }
        },
        DateFormatter(proxy<GmtToNewTimezoneConverter> { name, _ -> throw UnsupportedOperationException(name) }),
        proxy<EnvironmentProvider> { name, _ ->
            if (name != "getActiveEnvironment") throw UnsupportedOperationException(name)
            Environment("live", "site", "", "", "", 0, "", "", Locale.US, timeZone = "UTC")
        }
    )

    @Test
    fun theOnlineTimeCountsFromTheLoginInServerTimeAndWrapsAtADay() = runTest {
        val login = 1_700_000_000_000L
        loginTime = login
        serverTime = login + TimeUnit.HOURS.toMillis(25) + TimeUnit.MINUTES.toMillis(1) + 5_000
        val timer = launch { manager.startTimer() }

        runCurrent()
        assertEquals("01:01:05", manager.timerState.value.timeOnline)
        advanceTimeBy(2_001)
        assertEquals(SessionTimerData("01:01:07", "11:14 PM"), manager.timerState.value)
        timer.cancel()
    }

    @Test
    fun onlyTheFirstLoginIsRecordedAndAFailedFetchRecordsNothing() = runTest {
        manager.updateLastLoginTime()
        serverTime = 42L
        manager.updateLastLoginTime()
        loginTime = 42L
        serverTime = 99L
        manager.updateLastLoginTime()
        assertEquals(listOf<Long?>(42L), saved)
    }
}
