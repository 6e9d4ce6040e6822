package app.push

import app.config2.AdobeCampaignParams

/**
 * The push set-up the remote configuration gives: the Adobe Campaign site and tenant, and the
 * Campaign hosts that applyUrlConfig hands to the device registrar.
 */
interface PushConfiguration {
    fun applyUrlConfig()

    fun getAdobeConfig(): AdobeCampaignParams?
}
