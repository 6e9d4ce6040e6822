/*
 * Describes the environment debug screen as either loading or showing the active environment's
 * addresses, plus a map from each environment name to its selection action.
 */
package com.velnedex.ballybet.features.devconfig.environment

sealed class EnvironmentState {
    object Loading : EnvironmentState()
    data class Available(
        val baseUrl: String,
        val websiteName: String,
        val cdnUrl: String,
        val paymentsUrl: String,
        val chatUrl: String,
        val chatPort: Int,
        val environmentList: Map<String, () -> Unit>,
        val currentEnvironment: String,
        val gameLaunchWebViewEnv: String
    ) : EnvironmentState()
}
