/*
 * Registers this device with Adobe Campaign through NeoLaneHandler whenever the push token handler
 * supplies a token. registerDevice subscribes to PushTokenHandler. For each non-null token it
 * applies the URL config, then reads the site name and tenant id from the Adobe config. It passes
 * these, with the member id, to the handler. initialize does nothing.
 */
package com.velnedex.ballybet.common.push

import android.app.Application
import android.content.Context
import logging.Logger
import storage.LoginStorage
import app.push.NeoLaneHandler
import app.push.PushConfiguration
import app.callback.PushTokenHandler
import mobile.registration.DeviceRegistrar
import app.common.model.TrackingInitializer

class AdobeCampaignDependantInitializer(
    private val context: Context,
    private val pushTokenHandler: PushTokenHandler,
    private val loginStorage: LoginStorage,
    private val notificationConfiguration: PushConfiguration,
    private val neoLaneHandler: NeoLaneHandler
) : TrackingInitializer {

    /**
     * Does no work, so registration happens only when registerDevice is called, as the messaging
     * service's onNewToken does.
     */
    override fun initialize(application: Application) {
    }

    fun registerDevice() {
        pushTokenHandler.subscribe { token ->
            if (token != null) {
                Logger.debugMessage("Registering device to Adobe Campaign")
                // A missing member and a memberId of 0 both become 0, which the next line sends as
                // the literal text "(null)". A memberId of 123 is sent as "123".
                val intMemberId = loginStorage.getMemberData()?.memberId ?: 0
                val strId = if (intMemberId != 0) intMemberId.toString() else "(null)"
                // Applied before the Adobe config is read on every token. A null config yields
                // empty siteName and tenantId rather than skipping the registration.
                notificationConfiguration.applyUrlConfig()
                val siteName = notificationConfiguration.getAdobeConfig()?.siteName ?: ""
                val tenantId = notificationConfiguration.getAdobeConfig()?.tenantId ?: ""
                val params = hashMapOf(
                    "tenantId" to tenantId,
                    "siteName" to siteName
                )
                Logger.debugMessage(
                    "AdobeRegistrationInfo: token: $token, memberID: $strId, siteName: $siteName, tenantId: $tenantId"
                )
                neoLaneHandler.register(
                    DeviceRegistrar.instance,
                    token,
                    strId,
                    params,
                    context
                )
            }
        }
    }
}
