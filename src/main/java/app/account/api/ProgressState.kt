package app.account.api

import app.account.entity.BalanceEntity
import app.account.entity.SessionDataEntity
import kotlinx.coroutines.flow.StateFlow

/**
 * progressFlow and statusFlow are StateFlows, so they always hold a current value. statusFlow may
 * hold null.
 */
interface ProgressState {

    val progressFlow: StateFlow<Float>
    val statusFlow: StateFlow<BalanceEntity?>

    fun setProgress(value: Float)

    fun setLoading(loading: Boolean)

    fun applyUpdate(data: SessionDataEntity)

    suspend fun loadStatus(): BalanceEntity

    /**
     * Returns a BalanceEntity like loadStatus, but as a separate operation.
     */
    suspend fun refreshStatus(): BalanceEntity

    suspend fun dismiss()
}
