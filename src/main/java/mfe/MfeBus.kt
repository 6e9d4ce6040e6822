package mfe

import kotlinx.coroutines.flow.Flow

/**
 * Carries micro front end actions from the router to the screens that observe them.
 */
interface MfeBus<T> {
    suspend fun emit(value: T)

    fun events(): Flow<T>
}
