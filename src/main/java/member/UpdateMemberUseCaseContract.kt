package member

import memberupdate.UpdateMemberResult

/**
 * Refreshes the logged-in member's data and session.
 */
interface UpdateMemberUseCaseContract {
    suspend fun updateMember(): UpdateMemberResult
}
