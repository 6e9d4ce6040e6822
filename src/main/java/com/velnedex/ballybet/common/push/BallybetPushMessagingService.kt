/*
 * Receives Firebase push messages and turns Adobe Campaign payloads into system notifications that
 * open DeepLinkActivity. Both Firebase entry points check the PUSH_NOTIFICATIONS feature from the
 * app config. onCreate initializes Firebase only when it is on, and onMessageReceived returns
 * early when it is off. A message is shown only when it carries both _mId and _dId. It then starts
 * tracking, creates the notification channel, builds a deep-link intent from the path field and
 * posts the notification. onNewToken hands token refreshes to AdobeCampaignDependantInitializer.
 */
package com.velnedex.ballybet.common.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.velnedex.ballybet.R
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.ui.common.deeplink.DeepLinkActivity
import com.google.firebase.messaging.RemoteMessage
import sdk.Sdk
import app.features.isFeatureEnabled
import app.features2.FeatureFlags
import logging.Logger
import app.push.NeolaneTokenCallback
import app.push.NotificationHandler
import app.push.PushConfiguration
import app.push.PushMessagingBase
import mobile.registration.DeviceRegistrar
import mobile.registration.PrimaryTrackThread
import mobile.registration.RegistrarHolder
import com.google.firebase.FirebaseApp
import app.storage.KeyValueStorage
import java.net.URL
import java.util.Random
import javax.inject.Inject

class BallybetPushMessagingService : PushMessagingBase() {
    @Inject
    lateinit var sdk: Sdk

    @Inject
    lateinit var messageHandler: KeyValueStorage

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var notificationConfiguration: PushConfiguration

    /**
     * Used only by onNewToken to register the device with Adobe Campaign again.
     */
    @Inject
    lateinit var adobeInitializer: AdobeCampaignDependantInitializer

    override fun onCreate() {
        super.onCreate()
        if (with(FeatureFlags) { sdk.loadAppConfig() }.isFeatureEnabled(AppFeatures.PUSH_NOTIFICATIONS)) {
            FirebaseApp.initializeApp(this)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        if (!with(FeatureFlags) { sdk.loadAppConfig() }.isFeatureEnabled(AppFeatures.PUSH_NOTIFICATIONS)) {
            // Do nothing when push notifications are disabled
            return
        }

        // Extracting data from the message.
        val data: Map<String, String> = message.data

        // Used only in the debug log below; the visible title and text come from the data keys
        // title and _msg.
        val body: String? = message.notification?.body

        Logger.debugMessage("Notification Message Data: $data Body: $body")

        val messageId: String? = data["_mId"]
        val deviceId: String? = data["_dId"]
        val trackingId: String? = data["trackingID"]
        val channelId: String? = data["channel_id"]

        // Runs for every enabled message, including ones that are dropped below for lacking ids.
        notificationConfiguration.applyUrlConfig()
        val registrar = DeviceRegistrar.instance

        // Both Adobe ids are required; a message missing either is logged but posts no
        // notification.
        if (messageId != null && deviceId != null) {
            // Reports the message and device ids through PrimaryTrackThread. messageId goes
            // through toInt, so it must be a decimal integer string.
            PrimaryTrackThread(
                RegistrarHolder(registrar),
                messageId.toInt(),
                deviceId,
                NeolaneTokenCallback()
            ).start()

            val config = notificationHandler.configuration

            // Falls back to the default channel when the payload names none
            val notificationChannelId = if (channelId.isNullOrBlank()) {
                config.context.getString(R.string.notification_channel_id)
            } else {
                channelId
            }
            // Re-creating a channel with an id that already exists does not duplicate it; Android
            // only updates its name and description.
            val channel = NotificationChannel(
                notificationChannelId,
                config.context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = config.context.getString(R.string.notification_channel_description)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            val notificationBuilder =
                Notification.Builder(this, notificationChannelId)
                    .setSmallIcon(R.drawable.ic_bb_notification_logo)
                    .setContentTitle(data["title"])
                    .setAutoCancel(true)
                    .setColor(this.getColor(R.color.gt_blue_light))
            val path: String? = data["path"]
            val intent = Intent(this, DeepLinkActivity::class.java)
            if (path != null && !path.isBlank()) {
                val paramsPath = path.substringAfterLast("/")
                val filledPath = if (path.startsWith(notificationHandler.stateSpecificUrl)) {
                    URL(path).path
                } else {
                    notificationHandler.stateSpecificUrl + paramsPath
                }
                intent.data = Uri.parse(filledPath)
                intent.putExtra("path", Uri.parse(filledPath))
            }

            // The extras carry the Adobe ids and the optional tracking id to DeepLinkActivity.
            // Without a usable path the intent has no data URI.
            intent.setAction("action.deeplink")
            intent.putExtra("_dId", deviceId)
            intent.putExtra("_mId", messageId)
            if (trackingId != null) {
                intent.putExtra("trackingID", trackingId)
            }

            // NEW_TASK is required to start an activity from a service context. CLEAR_TASK clears
            // the existing task before DeepLinkActivity starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The fixed request code 1234 makes every notification share one PendingIntent, so a
            // newer message's extras overwrite older ones on every Android version.
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    this, 1234, intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // Without _msg the notification shows only the title. With _msg, BigTextStyle lets the
            // full text expand.
            val bodyText: String? = data["_msg"]

            if (bodyText != null) {
                notificationBuilder.setContentText(bodyText)
                notificationBuilder.setStyle(Notification.BigTextStyle().bigText(bodyText))
            }

            // A random id lets each message post as a separate notification instead of replacing
            // the previous one.
            notificationManager.notify(Random().nextInt(), notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.debugMessage("New adobe push notification token received: $token")
        // The received token is only logged here; registerDevice obtains tokens through its
        // PushTokenHandler subscription.
        adobeInitializer.registerDevice()
    }
}
