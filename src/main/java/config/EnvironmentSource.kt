package config

import com.velnedex.ballybet.features.configuration.model.Environment

/**
 * The environments the app can run against.
 */
interface EnvironmentSource {
    fun getEnvironments(): List<Environment>

    fun getEnvironment(websiteName: String, environmentName: String): Environment
}
