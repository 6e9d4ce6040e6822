package app.util2

import app.sdk.SdkServices

class FeatureGate(private val sdk: SdkServices) {
    fun canShow(featureName: String?): Boolean {
        // Shows content when maintenance mode is off, when the user is logged in, or whenever any
        // feature name is given.
        return !sdk.configurationApi.getMaintenanceModeEnabled()
                || sdk.session.isLoggedInFlow.value
                || featureName != null
    }

    fun shouldApply(flag: Boolean?): Boolean {
        // Applies when the flag is null or false; a true flag needs a logged-in session.
        return flag == null || !flag || sdk.session.isLoggedInFlow.value
    }
}
