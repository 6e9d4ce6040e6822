package com.velnedex.ballybet.ui.features.registration.domain.usecases

import api.RegistrationApi
import contracts.VerifyUsernameUseCase2
import network.NetworkResult
import app.registration2.VerifyUsernameInfo

class VerifyUsernameUseCase(
    private val registrationApi: RegistrationApi
) : VerifyUsernameUseCase2 {
    /**
     * Null means the request did not succeed; a missing suggestions list is turned into an empty
     * one.
     */
    override suspend operator fun invoke(username: String): VerifyUsernameInfo? {
        val response = registrationApi.verifyUsername(username)
        return (response as? NetworkResult.Success)?.data?.let {
            VerifyUsernameInfo(it.suggestions ?: emptyList(), it.existing)
        }
    }
}
