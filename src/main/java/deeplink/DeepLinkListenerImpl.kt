/*
 * Receives AppsFlyer deep link results and logs the status, value, campaign and deferred flag for
 * each one. It forwards the deep link value to the injected executor only when the status is
 * FOUND. NOT_FOUND and ERROR are only logged, and any other status is ignored.
 */
package deeplink

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import links.DeepLinkExecutor
import logging.Logger

class DeepLinkListenerImpl(
    val deepLinkExecutor: DeepLinkExecutor
) : DeepLinkListener {
    
    override fun onDeepLinking(result: DeepLinkResult) {
        Logger.d( "DEEPLINK - subscribeForDeepLink - \n ${
            "status = " + result.status + " \n" +
            "value = " + result.deepLink.deepLinkValue + " \n" +
            "campaing = " + result.deepLink.campaign + " \n" +
            "isDeferred = " + result.deepLink.isDeferred + " \n"}")
        
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                Logger.d( "DEEPLINK - Deep link found")
                // The executor's Boolean result is discarded, so whether a handler claimed the
                // link changes nothing here.
                deepLinkExecutor.execute(result.deepLink.deepLinkValue)
            }
            DeepLinkResult.Status.NOT_FOUND -> {
                Logger.d( "DEEPLINK - Deep link not found")
            }
            DeepLinkResult.Status.ERROR -> {
                Logger.d( "DEEPLINK - There was an error getting Deep Link data: ${result.error}")
            }
            else -> {}
        }
    }
}
