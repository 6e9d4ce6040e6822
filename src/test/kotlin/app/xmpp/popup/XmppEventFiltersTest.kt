package app.xmpp.popup

import com.google.gson.Gson
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.LoginStorage
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class XmppEventFiltersTest {
    private fun login(loginId: Int?): LoginStorage {
        val member = loginId?.let {
            MemberStorageEnvelope(
                1, null, null, null, null, null, it, null, null, null, true, false, null, null, null, null, null, null
            )
        }
        return Proxy.newProxyInstance(LoginStorage::class.java.classLoader, arrayOf(LoginStorage::class.java)) { _, m, _ ->
            if (m.name == "getMemberData") member else throw UnsupportedOperationException(m.name)
        } as LoginStorage
    }

    private fun event(key: String, loginId: String) = """{"xmppMessageKey":"$key","loginId":"$loginId"}"""

    @Test
    fun concurrentLogoutMatchesOnlyItsKeyForTheStoredLogin() {
        val filter = ConcurrentLogoutEventFilter(Gson(), login(42))

        assertTrue(filter.matches(event("ConcurrentLogoutEvent", "42")))
        assertFalse(filter.matches(event("ConcurrentLogoutEvent", "7")))
        assertFalse(filter.matches(event("SessionExpiredEvent", "42")))
    }

    @Test
    fun sessionExpiredMatchesOnlyItsKeyAndNothingWithoutStoredLogin() {
        assertTrue(SessionExpiredEventFilter(Gson(), login(42)).matches(event("SessionExpiredEvent", "42")))
        assertFalse(SessionExpiredEventFilter(Gson(), login(42)).matches(event("ConcurrentLogoutEvent", "42")))
        assertFalse(SessionExpiredEventFilter(Gson(), login(null)).matches(event("SessionExpiredEvent", "42")))
    }
}
