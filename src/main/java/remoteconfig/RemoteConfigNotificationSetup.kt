package remoteconfig

import app.push.PushConfiguration
import tracking.AdobeTracking

/**
 * The Adobe tracking of a push message that opened the app: before the open is reported, the
 * Campaign hosts of the push configuration are handed to the device registrar (as the push service
 * does before it registers).
 */
class RemoteConfigNotificationSetup(private val configuration: PushConfiguration) : AdobeTracking {
    override val tracker = object : AdobeTracking.PushOpenTracker {
        override fun onPushMessageOpened() {
            configuration.applyUrlConfig()
        }
    }
}
