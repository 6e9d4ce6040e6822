package app.push

import android.content.Context
import app.config2.AdobeCampaignParams

/**
 * The push set-up the remote configuration gives: the Adobe Campaign site and tenant, and the
 * Campaign hosts that applyUrlConfig hands to the device registrar.
 */
interface PushConfiguration {
    /** The application context the configuration was made with (the push service reads its strings). */
    val context: Context

    fun applyUrlConfig()

    fun getAdobeConfig(): AdobeCampaignParams?
}
