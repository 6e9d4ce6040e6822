package mfe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An MfeBus on a shared flow without buffer: emit suspends until every current observer has taken
 * the action.
 */
class SharedFlowMfeBus<T> : MfeBus<T> {
    private val flow = MutableSharedFlow<T>()

    override suspend fun emit(value: T) = flow.emit(value)

    override fun events(): Flow<T> = flow.asSharedFlow()
}
