package app.login.config

import app.config.ProfileProvider
import app.environment.EnvironmentProvider
import storage.LoginStorage

/**
 * Internal constructor keeps creation inside this module while the fields stay readable
 * everywhere.
 */
class LoginDependencies internal constructor(
    val loginStorage: LoginStorage,
    val environmentProvider: EnvironmentProvider,
    val otpConfigurationManager: ProfileProvider
)
