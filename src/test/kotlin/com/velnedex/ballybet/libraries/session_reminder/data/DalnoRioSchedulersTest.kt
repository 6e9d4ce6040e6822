package com.velnedex.ballybet.libraries.session_reminder.data

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import android.app.Activity
import org.robolectric.Robolectric
import app.common.model.RemoteFeatureConfigurationProvider
import app.config.ConfigRepository
import com.velnedex.ballybet.libraries.session_reminder.presentation.DalnoRioPopupActivity
import com.velnedex.ballybet.libraries.session_reminder_contract.contracts.GameEventStatus
import app.dalnorio.SessionTimeRepository
import app.model.Curie
import app.model.Links
import app.model.RealityCheckEmbedded
import app.model.RealityCheckResponseModel
import app.model.RealityCheckSessions
import app.session.reminder.DalnoRioConfiguration
import com.google.gson.JsonObject
import dalnorio.AlertIntervalTracker
import java.time.Instant
import member.UpdateMemberUseCaseContract
import storage.LoginStorage
import gameevent.ObserveGameEventStatusUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import login.ObserveLoggedInStatusUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit.MINUTES

@RunWith(RobolectricTestRunner::class)
class DalnoRioSchedulersTest {

    private val now = 1_700_000_000_000L
    private val times = mutableMapOf<String, Long?>()

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }.apply { registry.currentState = Lifecycle.State.RESUMED }

    private val workManager: WorkManagerImpl = ApplicationProvider.getApplicationContext<android.content.Context>().let {
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(it, Configuration.Builder().build())
        WorkManagerImpl.getInstance(it).also { manager ->
            manager.cancelAllWork().result.get()
            manager.pruneWork().result.get()
        }
    }

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    private val repository = proxy<SessionTimeRepository> { name, args ->
        when {
            name == "fetchServerTime" -> now
            name == "fetchRealityCheckSessions" -> realityCheck
            name.startsWith("get") -> times[name.removePrefix("get")]
            name.startsWith("set") -> { times[name.removePrefix("set")] = args[0] as Long?; Unit }
            else -> throw UnsupportedOperationException(name)
        }
    }

    private fun config(delayMinutes: Int?) = proxy<ConfigRepository> { name, _ ->
        if (name == "getSyncState") DalnoRioConfiguration(reminderDurationDelay = delayMinutes)
        else throw UnsupportedOperationException(name)
    }

    private val loggedIn = object : ObserveLoggedInStatusUseCase { override val value = MutableStateFlow(true) }
    private val gameStatus = ObserveGameEventStatusUseCase()

    private fun scheduledWork(): WorkSpec {
        shadowOf(Looper.getMainLooper()).idle()
        val id = workManager.getWorkInfosByTag("DalnoRioWorker").get().single().id.toString()
        var spec: WorkSpec? = null
        Thread { spec = workManager.workDatabase.workSpecDao().getWorkSpec(id) }.apply { start(); join() }
        return spec!!
    }

    @Test
    fun northAmericaWaitsWhatIsLeftOfTheDelaySinceTheSessionEnded() {
        times["SessionStartPlayTime"] = now - MINUTES.toMillis(40)
        times["SessionEndTime"] = now - MINUTES.toMillis(10)
        DalnoRioManagerNorthAmerica(repository, owner.lifecycleScope, workManager, config(30), loggedIn, gameStatus)
            .fetchDalnoRioConfigsAndStartTimer()

        val work = scheduledWork()
        assertEquals(MINUTES.toMillis(20), work.initialDelay)
        assertEquals(MINUTES.toMillis(60), work.input.getLong("TOTAL_PLAY_TIME", 0))
        assertEquals(false, work.input.getBoolean("IS_60_MINUTES_SESSION_REMINDER", true))
    }

    @Test
    fun northAmericaStartsAFreshSessionWithTheDefaultDelay() {
        DalnoRioManagerNorthAmerica(repository, owner.lifecycleScope, workManager, config(null), loggedIn, gameStatus)
            .fetchDalnoRioConfigsAndStartTimer()

        val work = scheduledWork()
        assertEquals(MINUTES.toMillis(30), work.initialDelay)
        assertEquals(MINUTES.toMillis(30), work.input.getLong("TOTAL_PLAY_TIME", 0))
        assertEquals(now, times["SessionStartPlayTime"])
        assertEquals(now, times["SessionEndTime"])
    }

    @Test
    fun theHourlyReminderFallsOnTheNextFullHourOfPlay() {
        times["SessionStartPlayTime"] = now - MINUTES.toMillis(150)
        DalnoRioManager60Minutes(repository, owner.lifecycleScope, workManager, config(null), loggedIn, gameStatus)
            .fetchDalnoRioConfigsAndStartTimer()

        val work = scheduledWork()
        assertEquals(MINUTES.toMillis(30), work.initialDelay)
        assertEquals(MINUTES.toMillis(180), work.input.getLong("TOTAL_PLAY_TIME", 0))
        assertEquals(true, work.input.getBoolean("IS_60_MINUTES_SESSION_REMINDER", false))
    }

    private val realityCheck = RealityCheckResponseModel(
        links = Links(curies = listOf(Curie("rc"))),
        embedded = RealityCheckEmbedded(
            listOf(
                RealityCheckSessions(
                    links = JsonObject().apply {
                        add("rc:acknowledge-reality-check-warning", JsonObject().apply { addProperty("href", "https://ack") })
                    },
                    remainingDuration = "PT20M",
                    totalPlayDuration = "PT40M",
                    startTime = Instant.now().minusSeconds(125 * 60).toString(),
                    frequency = "PT60M",
                )
            )
        )
    )

    private fun europe(frequency: String?, tracker: AlertIntervalTracker) = DalnoRioManagerEU(
        repository, owner.lifecycleScope, proxy<LoginStorage> { _, _ -> null }, workManager,
        proxy<ConfigRepository> { name, _ ->
            if (name == "getSyncState") DalnoRioConfiguration(realityCheckSessionsPath = "rc/sessions", frequency = frequency)
            else throw UnsupportedOperationException(name)
        },
        proxy<UpdateMemberUseCaseContract> { name, _ -> throw UnsupportedOperationException(name) },
        tracker, loggedIn, gameStatus
    )

    @Test
    fun europeRemindsWhenTheSessionsRemainingTimeRunsOutAndCountsTheAlertsPassed() {
        val tracker = AlertIntervalTracker()
        europe(null, tracker).fetchDalnoRioConfigsAndStartTimer()

        val work = scheduledWork()
        assertEquals(MINUTES.toMillis(20), work.initialDelay)
        assertEquals(MINUTES.toMillis(60), work.input.getLong("TOTAL_PLAY_TIME", 0))
        assertEquals("https://ack", work.input.getString("ACKNOWLEDGE_URL"))
        assertEquals(2, tracker.count)

        // A frequency in the app configuration wins over the session's own.
        europe("PT30M", tracker).fetchDalnoRioConfigsAndStartTimer()
        assertEquals(4, tracker.count)
    }

    private fun features(sixtyMinutes: Boolean) = proxy<RemoteFeatureConfigurationProvider> { name, _ ->
        when (name) {
            "isSixtyMinutesDalnoRio" -> sixtyMinutes
            "isSessionRemindersRealityCheckSessions" -> false
            else -> throw UnsupportedOperationException(name)
        }
    }

    private fun manager(sixtyMinutes: Boolean) = DalnoRioManager(
        features(sixtyMinutes),
        DalnoRioManagerNorthAmerica(repository, owner.lifecycleScope, workManager, config(null), loggedIn, gameStatus),
        europe(null, AlertIntervalTracker()),
        DalnoRioManager60Minutes(repository, owner.lifecycleScope, workManager, config(null), loggedIn, gameStatus),
    )

    @Test
    fun theHourlyReminderShowsAtOnceWhileOthersWaitForTheGameToStopBeingBusy() {
        val app = Robolectric.buildActivity(Activity::class.java).create().get()
        fun nextPopup() = shadowOf(app).nextStartedActivity?.also {
            assertEquals(DalnoRioPopupActivity::class.java.name, it.component?.className)
        }

        gameStatus(GameEventStatus.BUSY)
        manager(sixtyMinutes = true).onDalnoRioTriggered(MINUTES.toMillis(60), app, "rc/ack")
        assertEquals(MINUTES.toMillis(60), nextPopup()!!.getLongExtra("TOTAL_PLAY_TIME_TAG", 0))
        assertNull(nextPopup())

        manager(sixtyMinutes = false).onDalnoRioTriggered(MINUTES.toMillis(30), app, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextPopup())
        gameStatus(GameEventStatus.NOT_BUSY)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MINUTES.toMillis(30), nextPopup()!!.getLongExtra("TOTAL_PLAY_TIME_TAG", 0))
        gameStatus(GameEventStatus.BUSY)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextPopup())
    }
}
