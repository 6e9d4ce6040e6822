/*
 * Exposes the account data source's status flow as a StateFlow of SessionData, copying eight
 * fields from each emitted entity. The StateFlow is built lazily and shared in the process
 * lifecycle scope while it has subscribers. It is seeded from the source's current value, so
 * readers get data before the first emission.
 */
package com.velnedex.ballybet.features.account.domain.usecases.session

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import session.ObserveSessionDataContract
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.session3.SessionData
import app.account.api.ProgressState as AccountProgressState

class ObserveSessionDataUseCase(
    sessionDataSource: AccountProgressState
) : ObserveSessionDataContract {

    private val _value by lazy {
        sessionDataSource.statusFlow.map { entity ->
            SessionData(
                entity.memberId,
                entity.username,
                entity.balance,
                entity.bonus,
                entity.points,
                entity.thirdPartyGamingToken,
                entity.isMarketingSuppressed,
                entity.loginId,
            )
        }.stateIn(
            ProcessLifecycleOwner.get().lifecycleScope,
            SharingStarted.WhileSubscribed(),
            sessionDataSource.statusFlow.value.run {
                // Builds the starting value synchronously from the source's present status, with
                // the same field order as the mapping above.
                SessionData(
                    memberId,
                    username,
                    balance,
                    bonus,
                    points,
                    thirdPartyGamingToken,
                    isMarketingSuppressed,
                    loginId
                )
            }
        )
    }

    /**
     * This property is assigned at construction, so the lazy block runs here rather than on first
     * read.
     */
    override val value: StateFlow<SessionData> = _value
}
