package app.data.remote

import app.registration.config.RegistrationConfiguration

interface GetRegistrationConfigurationUseCase2 {
    /**
     * The registration form's configuration and validation rules; null when either could not be
     * loaded.
     */
    suspend operator fun invoke(): RegistrationConfiguration?
}
