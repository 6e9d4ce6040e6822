/*
 * Asks the registration API for username suggestions based on the user's details and returns only
 * the suggested username strings.
 */
package com.velnedex.ballybet.ui.features.registration.domain.usecases

import registration.RegistrationRemoteSource
import app.data.remote.GetSuggestedUsernamesUseCase2
import network.NetworkResult

class GetSuggestedUsernamesUseCase(
    private val registrationApi: RegistrationRemoteSource
) : GetSuggestedUsernamesUseCase2 {
    override suspend operator fun invoke(
        email: String,
        firstName: String,
        surname: String,
        dateOfBirth: String,
        username: String
    ): List<String>? {
        val response = registrationApi.getSuggestedUsernames(
            email = email,
            firstName = firstName,
            surname = surname,
            dateOfBirth = dateOfBirth,
            username = username
        )
        // Any non-Success result or null data gives null, while a successful empty list stays an
        // empty list.
        return (response as? NetworkResult.Success)?.data?.map { it.username }
    }
}
