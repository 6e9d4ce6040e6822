package com.velnedex.ballybet.ui.features.casino.casinosessionreminder

import android.os.Looper
import app.fentenex.ReminderAction
import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus
import com.velnedex.ballybet.libraries.session_reminder_contract.contracts.GameEventStatus
import gameevent.ObserveGameEventStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pc.DalnoRioDismissState
import qc.DalnoRioDismissedStateProvider
import qc.DalnoRioDismissedStateUpdateUseCase

@RunWith(RobolectricTestRunner::class)
class CasinoDalnoRioApiImplTest {

    @Test
    fun theCasinosStatusesReachTheRemindersAndThePopupsDismissalsReachTheCasino() {
        val statuses = ObserveGameEventStatusUseCase()
        val provider = DalnoRioDismissedStateProvider()
        val api = CasinoDalnoRioApiImpl(statuses, provider)

        runBlocking { api.reportGameEventStatus(CasinoGameEventStatus.Busy) }
        assertEquals(GameEventStatus.BUSY, statuses.value.value)
        runBlocking { api.reportGameEventStatus(CasinoGameEventStatus.StartSession) }
        assertEquals(GameEventStatus.START_SESSION, statuses.value.value)

        val seen = mutableListOf<ReminderAction>()
        val collector = CoroutineScope(Dispatchers.Main).launch { api.dalnoRioDismissed.collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        DalnoRioDismissedStateUpdateUseCase(provider).update(DalnoRioDismissState.DismissAndLogout)
        shadowOf(Looper.getMainLooper()).idle()
        DalnoRioDismissedStateUpdateUseCase(provider).update(DalnoRioDismissState.Dismiss)
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        assertEquals(
            listOf(ReminderAction.NoAction.instance, ReminderAction.DismissAfterLogOut.instance, ReminderAction.ContinuePlaying.instance),
            seen,
        )
    }
}
