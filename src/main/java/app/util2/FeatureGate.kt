/*
 * Answers visibility questions from the SDK's configuration and session state, and exposes the
 * feature switches and login state through the nested appConfig groups.
 */
package app.util2

import app.sdk.SdkServices
import kotlinx.coroutines.flow.StateFlow

class FeatureGate(private val sdk: SdkServices) {
    /**
     * The feature switches and the session, as the section mappers read them through the gate.
     */
    val appConfig = AppConfig()

    inner class AppConfig {
        val features = Features()
        val session = Session()
    }

    inner class Features {
        fun isWebComponentEnabled(): Boolean = sdk.configurationApi.isWebComponentEnabled()

        fun isProgressiveDfgEnabled(): Boolean = sdk.configurationApi.isProgressiveDfgEnabled()
    }

    inner class Session {
        fun isLoggedIn(): StateFlow<Boolean> = sdk.sessionApi.observeIsLoggedIn()
    }

    /**
     * True when maintenance mode is off, the user is logged in, or any feature name is given;
     * login is read as the flow's current value at call time.
     */
    fun canShow(featureName: String?): Boolean {
        return !sdk.configurationApi.getMaintenanceModeEnabled()
                || sdk.sessionApi.observeIsLoggedIn().value
                || featureName != null
    }

    /**
     * A null or false flag always applies; a true flag applies only while logged in.
     */
    fun shouldApply(flag: Boolean?): Boolean {
        return flag == null || !flag || sdk.sessionApi.observeIsLoggedIn().value
    }
}
