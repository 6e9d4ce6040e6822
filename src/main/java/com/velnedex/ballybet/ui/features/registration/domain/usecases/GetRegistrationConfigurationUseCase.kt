/*
 * Builds the registration configuration by fetching native settings and per-field validation rules
 * at the same time on the IO dispatcher. Each response goes through its own mapper. The two
 * results are combined only when both are present.
 */
package com.velnedex.ballybet.ui.features.registration.domain.usecases

import registration.RegistrationRemoteSource
import app.registration.config.NativeRegistrationConfiguration
import app.registration.config.RegistrationConfiguration
import app.registration.validation.FieldValidationRule
import app.data.remote.GetRegistrationConfigurationUseCase2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.remoteconfig.mapping.RemoteConfigMapperContract
import network.NetworkResult
import validation.ValidationRemoteConfigMapperContract

class GetRegistrationConfigurationUseCase(
    private val registrationApi: RegistrationRemoteSource,
    private val nativeRemoteConfigurationMapper: RemoteConfigMapperContract,
    private val validationRemoteConfigurationMapper: ValidationRemoteConfigMapperContract
) : GetRegistrationConfigurationUseCase2 {
    override suspend operator fun invoke(): RegistrationConfiguration? {
        return withContext(Dispatchers.IO) {
            // Both requests start before either is awaited, so the total wait is roughly that of
            // the slower call rather than the sum of both.
            val nativeConfigDeferred = async { fetchNativeConfiguration() }
            val validationConfigDeferred = async { fetchValidationConfiguration() }

            val nativeConfig = nativeConfigDeferred.await()
            val validationConfig = validationConfigDeferred.await()

            // A partial configuration is never returned: if either fetch failed or mapped to null,
            // the whole result is null.
            if (nativeConfig != null && validationConfig != null) {
                RegistrationConfiguration(nativeConfig, validationConfig)
            } else {
                null
            }
        }
    }
    private suspend fun fetchNativeConfiguration(): NativeRegistrationConfiguration? {
        val response = registrationApi.getNativeConfiguration()

        // Any non-Success network result becomes null here instead of passing an error on.
        return if (response is NetworkResult.Success) {
            nativeRemoteConfigurationMapper.mapRemoteConfiguration(response.data)
        } else {
            null
        }
    }

    private suspend fun fetchValidationConfiguration(): Map<String, List<FieldValidationRule>>? {
        val response = registrationApi.getValidationConfiguration()

        return if (response is NetworkResult.Success) {
            validationRemoteConfigurationMapper.map(response.data)
        } else {
            null
        }
    }
}
