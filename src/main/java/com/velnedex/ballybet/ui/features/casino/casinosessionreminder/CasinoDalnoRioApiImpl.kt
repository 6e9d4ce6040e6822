/*
 * Adapts a dismissed-state source and a game-event use case to the CasinoSessionReminderApi
 * contract. Dismissed states are mapped through DalnoRioDismissedMapper into ReminderAction values
 * exposed as a StateFlow. Casino game-event statuses are translated into domain GameEventStatus
 * values before being handed to the use case.
 */
package com.velnedex.ballybet.ui.features.casino.casinosessionreminder

import app.fentenex.ReminderAction
import reminder.CasinoSessionReminderApi
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus
import com.velnedex.ballybet.libraries.session_reminder_contract.contracts.GameEventStatus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ld.DalnoRioDismissedMapper
import gameevent.ObserveGameEventStatusUseCase
import qc.DalnoRioDismissedStateProvider

class CasinoDalnoRioApiImpl(
    private val observeGameEventStatusUseCase: ObserveGameEventStatusUseCase,
    private val dalnoRioDismissedStateProvider: DalnoRioDismissedStateProvider
) : CasinoSessionReminderApi {

    /**
     * The mapped flow is shared in the process lifecycle scope and collects the provider only
     * while subscribers exist. Its initial value maps the provider's current value, so readers see
     * a mapped action before any upstream emission.
     */
    private val dalnoRioDismissedLazy: Lazy<StateFlow<ReminderAction>> =
        lazy {
            dalnoRioDismissedStateProvider.dismissedState().map {
                DalnoRioDismissedMapper.map(it)
            }.stateIn(
                scope = ProcessLifecycleOwner.get().lifecycleScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = DalnoRioDismissedMapper.map(dalnoRioDismissedStateProvider.dismissedState().value)
            )
        }

    // Resolved eagerly during construction.
    override val dalnoRioDismissed: StateFlow<ReminderAction> = dalnoRioDismissedLazy.value

    override suspend fun reportGameEventStatus(status: CasinoGameEventStatus) {
        // Each of the four casino statuses maps one-to-one, for example StartSession to
        // START_SESSION. The when has no else branch, so a new status must be added here before
        // this compiles.
        val domainGameEventStatus = when (status) {
            CasinoGameEventStatus.Busy -> GameEventStatus.BUSY
            CasinoGameEventStatus.NotBusy -> GameEventStatus.NOT_BUSY
            CasinoGameEventStatus.StartSession -> GameEventStatus.START_SESSION
            CasinoGameEventStatus.Unknown -> GameEventStatus.UNKNOWN
        }
        // Suspends until the use case call returns.
        observeGameEventStatusUseCase(domainGameEventStatus)
    }

}
