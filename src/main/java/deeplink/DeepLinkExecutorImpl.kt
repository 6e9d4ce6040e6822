/*
 * Runs a deep link URL through the handlers in list order and stops at the first one that returns
 * true, reporting whether any did.
 */
package deeplink

import links.DeepLinkExecutor
import links.DeepLinkHandler
import logging.Logger

class DeepLinkExecutorImpl(val deeplinkHandler: List<DeepLinkHandler>) : DeepLinkExecutor {

    override fun execute(deeplinkUrl: String?): Boolean {
        // A null URL skips every handler and yields false.
        if (deeplinkUrl != null) {
            for (handler in deeplinkHandler) {
                val shouldStopHere : Boolean = handler.execute(deeplinkUrl)
                if (shouldStopHere) {
                    Logger.d( "DEEPLINK DeepLinkExecutor return true for: $handler")
                    return true
                }
            }
        }
        return false
    }
}
