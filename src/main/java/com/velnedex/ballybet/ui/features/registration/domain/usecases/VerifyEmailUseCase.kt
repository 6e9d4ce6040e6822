package com.velnedex.ballybet.ui.features.registration.domain.usecases

import registration.RegistrationRemoteSource
import app.data.remote.VerifyEmailUseCase2
import network.NetworkResult

class VerifyEmailUseCase(
    private val registrationApi: RegistrationRemoteSource
) : VerifyEmailUseCase2 {
    /**
     * Only a successful response whose taken flag is true gives false.
     */
    override suspend operator fun invoke(email: String): Boolean {
        val response = registrationApi.verifyEmail(email)
        // The address counts as available unless the API reports it as taken
        return !((response as? NetworkResult.Success)?.data?.taken ?: false)
    }
}
