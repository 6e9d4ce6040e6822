/*
 * Sets up AppsFlyer at application start. It reads the dev key and environment from the
 * configuration source, and turns on debug logging whenever the build is not production. It then
 * initializes and starts the SDK, with the launch listener receiving the start result, and
 * registers the deep link listener.
 */
package tracking.appsflyer

import android.app.Application
import app.common.model.TrackingInitializer
import com.appsflyer.AppsFlyerLib
import tracking.config.AppConfigurationSource
import com.appsflyer.deeplink.DeepLinkListener

class AppsFlyerTracker(
    private val deepLinkListener : DeepLinkListener,
    private val trackingConfigurationProvider : AppConfigurationSource,
    private val appsFlyerInstance: AppsFlyerLib,
    private val appsFlyerListener: AppsFlyerLaunchListener
) : TrackingInitializer {
    override fun initialize(application: Application) {

        trackingConfigurationProvider.apply {
            val appsFlyerId = appsFlyerDevKey()
            val debug = !isProduction()

            appsFlyerInstance.apply {
                setDebugLog(debug)
                // init gets null as its conversion listener, so no conversion data arrives here.
                init(appsFlyerId, null, application).start(application, appsFlyerId, appsFlyerListener)
                subscribeForDeepLink(deepLinkListener)
            }
        }
    }
}
