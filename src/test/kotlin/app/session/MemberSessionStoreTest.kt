package app.session

import app.storage.MemoryStorage
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberSessionStoreTest {
    private val storage = MemoryStorage()
    private val cache = MemoryStorage()
    private val store = MemberSessionStore(storage, cache)

    private fun member(id: Int) = MemberStorageEnvelope(
        id, null, null, null, null, null, null, null, null, null, true, false, null, null, null, null, null, null
    )

    @Test
    fun theEmailVerifiedPopupIsRememberedPerMember() {
        store.setMemberData(member(7))
        store.markEmailVerifiedPopupShown()
        assertTrue(store.isEmailVerifiedPopupShown())
        assertTrue(storage.contains("email_verified_popup_7"))

        store.setMemberData(member(8))
        assertFalse(store.isEmailVerifiedPopupShown())
    }

    @Test
    fun clearingMemberDataKeepsTheTokens() {
        store.setJwtToken("jwt")
        store.setBiometricToken("token" to "iv")
        store.setMemberData(member(7))
        store.setMarketingSuppressed(true)

        store.clearMemberData()

        assertNull(store.getMemberData())
        assertFalse(cache.contains("IS_USER_MARKETING_SUPPRESSED"))
        assertEquals("jwt", store.getJwtToken())
        assertTrue(store.hasBiometricToken())
        store.clearBiometricToken()
        assertFalse(store.hasBiometricToken())
    }
}
