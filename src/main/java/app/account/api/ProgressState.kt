package app.account.api

import app.account.entity.BalanceEntity
import app.account.entity.SessionDataEntity
import kotlinx.coroutines.flow.StateFlow

/**
 * progressFlow (whether a member is signed in) and statusFlow (the signed-in member's session
 * data) are StateFlows, so they always hold a current value.
 */
interface ProgressState {

    val progressFlow: StateFlow<Boolean>
    val statusFlow: StateFlow<SessionDataEntity>

    fun setProgress(value: Float)

    suspend fun setLoading(loading: Boolean)

    suspend fun applyUpdate(data: SessionDataEntity)

    suspend fun loadStatus(): BalanceEntity

    /**
     * Runs the same load as loadStatus and drops the balance.
     */
    suspend fun refreshStatus()

    suspend fun dismiss()
}
