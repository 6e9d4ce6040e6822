package app.push

import app.environment.EnvironmentProvider

/**
 * What the push service needs to show a message: the push configuration (its context gives the
 * channel's texts) and the environment, whose state-specific URL is the base of a message's
 * deep link path.
 */
class NotificationHandler {
    lateinit var configuration: PushConfiguration

    lateinit var notificationSettings: EnvironmentProvider

    val stateSpecificUrl: String
        get() = notificationSettings.stateSpecificConfigUrl()
}
