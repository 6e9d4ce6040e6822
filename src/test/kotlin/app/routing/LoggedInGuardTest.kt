package app.routing

import app.session.MemberSessionStore
import app.storage.KeyValueStorage
import com.velnedex.ballybet.routing.models.RouteRequirement
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routeresult.RouteCheckResult

@RunWith(RobolectricTestRunner::class)
class LoggedInGuardTest {
    private class MapStorage(private val failOnRead: Boolean = false) : KeyValueStorage {
        val values = HashMap<String, Any?>()
        override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? =
            if (failOnRead) throw IllegalArgumentException("unreadable") else values[key] as T?
        override fun remove(key: String): Boolean = values.remove(key) != null
        override fun clear() = values.clear()
        override fun contains(key: String): Boolean = values.containsKey(key)
    }

    private fun member() = MemberStorageEnvelope(
        7, null, null, null, "player", null, null, null, null, null,
        true, false, null, null, null, null, null, null
    )

    @Test
    fun aStoredMemberPassesAndAGuestIsBlockedOnLogin() {
        val store = MemberSessionStore(MapStorage(), MapStorage())
        val guard = LoggedInGuard(store)
        assertEquals(RouteRequirement.LOGGED_IN, guard.requirement())
        assertEquals(RouteCheckResult.Blocked(RouteRequirement.LOGGED_IN), guard.check())

        store.setMemberData(member())
        assertEquals(RouteCheckResult.Allowed, guard.check())
    }

    @Test
    fun anUnreadableStoreBlocksInsteadOfThrowing() {
        val guard = LoggedInGuard(MemberSessionStore(MapStorage(), MapStorage(failOnRead = true)))
        assertEquals(RouteCheckResult.Blocked(RouteRequirement.LOGGED_IN), guard.check())
    }
}
