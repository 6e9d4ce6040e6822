package com.velnedex.ballybet.core.ui.timeout

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.flags.FlagStateHolder
import app.settings.UserPreferences
import app.storage.KeyValueStorage
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.LoginStorage

@RunWith(RobolectricTestRunner::class)
class TimeoutHelperImplTest {

    private val stored = mutableMapOf<String, Any?>()
    private val storage = object : KeyValueStorage {
        override fun put(value: Any?, key: String): Boolean { stored[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = stored[key] as T?
        override fun remove(key: String) = stored.remove(key) != null
        override fun clear() = stored.clear()
        override fun contains(key: String) = key in stored
    }
    private val flags = FlagStateHolder()

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }.apply { registry.currentState = Lifecycle.State.RESUMED }

    private fun member(memberId: Int?) = MemberStorageEnvelope(
        memberId, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null,
    )

    private fun helper(loggedIn: Boolean): TimeoutHelperImpl {
        val loginStorage = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginStorage::class.java)) { _, method, _ ->
            if (method.name == "getMemberData") member(if (loggedIn) 7 else null) else null
        } as LoginStorage
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPreferences::class.java)) { _, method, _ ->
            when (method.name) {
                "getLastLoginTime" -> 30L
                "getSessionExpiry" -> 5L
                else -> null
            }
        } as UserPreferences
        return TimeoutHelperImpl(loginStorage, storage, owner.lifecycleScope, preferences, flags)
    }

    private fun idle(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    @Test
    fun aFreshSessionSavesItsDeadlineAndTimesOutWhenThePeriodEnds() {
        val before = System.currentTimeMillis()
        helper(loggedIn = true).onResume {}
        val deadline = stored[TimeoutHelperImpl.SESSION_TIME_OUT_TIMESTAMP] as Long
        assertTrue(deadline >= before + TimeUnit.MINUTES.toMillis(30))

        idle(29)
        assertFalse(flags.visible.value)
        idle(2)
        assertTrue(flags.visible.value)
        assertFalse(storage.contains(TimeoutHelperImpl.SESSION_TIME_OUT_TIMESTAMP))
    }

    @Test
    fun aDeadlinePassedWhileAwayTimesOutAtOnce() {
        stored[TimeoutHelperImpl.SESSION_TIME_OUT_TIMESTAMP] = System.currentTimeMillis() - 1_000
        helper(loggedIn = true).onResume {}
        idle(0)
        assertTrue(flags.visible.value)
        assertFalse(storage.contains(TimeoutHelperImpl.SESSION_TIME_OUT_TIMESTAMP))
    }

    @Test
    fun noCountdownStartsWithoutAMember() {
        helper(loggedIn = false).onResume {}
        idle(60)
        assertFalse(flags.visible.value)
        assertFalse(storage.contains(TimeoutHelperImpl.SESSION_TIME_OUT_TIMESTAMP))
    }
}
