package com.velnedex.ballybet.features.account.domain.usecases.logout

import app.account.api.ProgressState
import app.account.entity.BalanceEntity
import app.account.entity.LogoutEntity
import app.account.entity.SessionDataEntity
import com.velnedex.ballybet.features.account.domain.usecases.logout.helper.LogoutActionsHelper
import contracts.LogoutContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutActionsHelperTest {

    private class FakeLogout(private val code: Int) : LogoutContract {
        var cleared = false
        override suspend fun logout() = LogoutEntity(code, null)
        override fun clearCookies() { cleared = true }
    }

    private class RecordingSession : ProgressState {
        var applied: SessionDataEntity? = null
        override val progressFlow = MutableStateFlow(true)
        override val statusFlow = MutableStateFlow(SessionDataEntity("1", "", 0f, 0f, 0, "", false, 1))
        override fun setProgress(value: Float) = Unit
        override suspend fun setLoading(loading: Boolean) = Unit
        override suspend fun applyUpdate(data: SessionDataEntity) { applied = data }
        override suspend fun loadStatus(): BalanceEntity = error("unused")
        override suspend fun refreshStatus() = Unit
        override suspend fun dismiss() = Unit
    }

    @Test
    fun `a refused logout still clears the local session`() = runBlocking {
        val logout = FakeLogout(500)
        val session = RecordingSession()

        val accepted = LogoutActionsHelper(logout, session).logout()

        assertFalse(accepted)
        assertTrue(logout.cleared)
        assertEquals("", session.applied?.memberId)
        assertEquals(-1, session.applied?.loginId)
    }

    @Test
    fun `an accepted logout reports success`() = runBlocking {
        assertTrue(LogoutActionsHelper(FakeLogout(200), RecordingSession()).logout())
    }
}
