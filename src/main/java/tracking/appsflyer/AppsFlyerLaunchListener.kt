/*
 * Logs the outcome of an AppsFlyer launch request: the error code and description on failure, or a
 * success message.
 */
package tracking.appsflyer

import com.appsflyer.attribution.AppsFlyerRequestListener
import logging.Logger

class AppsFlyerLaunchListener : AppsFlyerRequestListener {
    override fun onError(errorCode: Int, errorDesc: String) {
        Logger.info("Launch failed to be sent:\nError code: $errorCode\nError description: $errorDesc")
    }

    override fun onSuccess() {
        Logger.info("Launch sent successfully")
    }
}
