package app.data.remote

import app.registration2.VerifyUsernameInfo

interface VerifyUsernameUseCase2 {
    /**
     * Whether the username is taken, with suggested alternatives; null when the check failed.
     */
    suspend operator fun invoke(username: String): VerifyUsernameInfo?
}
