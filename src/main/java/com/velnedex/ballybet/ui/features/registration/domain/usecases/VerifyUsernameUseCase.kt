/*
 * Checks a username with the registration API and wraps the response's existing flag and
 * suggestions into VerifyUsernameInfo.
 */
package com.velnedex.ballybet.ui.features.registration.domain.usecases

import registration.RegistrationRemoteSource
import app.data.remote.VerifyUsernameUseCase2
import network.NetworkResult
import app.registration2.VerifyUsernameInfo

class VerifyUsernameUseCase(
    private val registrationApi: RegistrationRemoteSource
) : VerifyUsernameUseCase2 {
    override suspend operator fun invoke(username: String): VerifyUsernameInfo? {
        val response = registrationApi.verifyUsername(username)
        return (response as? NetworkResult.Success)?.data?.let {
            // Null suggestions become an empty list, while a failed call or null data returns
            // null.
            VerifyUsernameInfo(it.existing, it.suggestions ?: emptyList())
        }
    }
}
