package com.velnedex.ballybet.ui.features.registration.domain.usecases

import registration.RegistrationRemoteSource
import contracts.GetSuggestedUsernamesUseCase2
import network.NetworkResult

class GetSuggestedUsernamesUseCase(
    private val registrationApi: RegistrationRemoteSource
) : GetSuggestedUsernamesUseCase2 {
    override suspend operator fun invoke(
        firstName: String,
        lastName: String,
        dateOfBirth: String,
        countryCode: String,
        provinceCode: String
    ): List<String>? {
        val response = registrationApi.getSuggestedUsernames(
            firstName = firstName,
            lastName = lastName,
            dateOfBirth = dateOfBirth,
            country = countryCode,
            province = provinceCode
        )
        // Null on any non-success result; a successful but empty list stays an empty list, so
        // callers can tell "failed" from "no suggestions".
        return (response as? NetworkResult.Success)?.data?.map { it.value }
    }
}
