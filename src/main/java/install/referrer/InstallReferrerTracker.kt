/*
 * Records fresh installs by asking the Play Install Referrer service for referrer details. After
 * start connects, the setup callback reads the referrer URL and the installing package. Only when
 * both qualify does it fire an APP_INSTALL event and store true under FRESH_INSTALL in the
 * tracking storage's cache. That flag is later read by TrackingStorage.isFreshInstall. The
 * connection is ended after every setup result, and a service disconnect triggers a reconnect with
 * the same listener.
 */
package install.referrer

import android.content.Context
import android.os.Build
import android.os.RemoteException
import behavior.BehaviorTrackerHandler
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import logging.Logger

class InstallReferrerTracker(
    val context: Context,
    val trackingStorageManager: TrackingStorage,
    val behaviorTrackerHandler: BehaviorTrackerHandler
) : InstallReferrerContract, InstallReferrerStateListener {

    /**
     * This is assigned only in start, and both callbacks use it, so start must run before any
     * callback.
     */
    lateinit var referrerClient: InstallReferrerClient

    override fun start(context: Context) {
        referrerClient = InstallReferrerClient.newBuilder(context).build()
        // If startConnection throws SecurityException, the error is logged and no setup callback
        // follows.
        try {
            referrerClient.startConnection(this)
        } catch (exception: SecurityException) {
            Logger.logError(exception)
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Codes other than OK only end the connection.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    // This read can throw RemoteException, which is caught below. A null result
                    // skips tracking altogether.
                    val response: ReferrerDetails? = referrerClient.installReferrer
                    response?.let {
                        val referrerUrl: String? = it.installReferrer
                        // The installer lookup reads the package of the constructor's context, not
                        // the context passed to start. Any failure gives an empty string, which
                        // then fails the Play Store check.
                        val playStoreReferrer: String? = try {
                            // API 30 and above uses getInstallSourceInfo. Older versions use
                            // getInstallerPackageName.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                context.packageManager
                                    .getInstallSourceInfo(context.packageName).installingPackageName
                            } else {
                                context.packageManager.getInstallerPackageName(context.packageName)
                            }
                        } catch (throwable: Throwable) {
                            ""
                        }
                        // Only installs coming from the Play Store with a referrer count as fresh installs
                        if (
                            !referrerUrl.isNullOrEmpty() &&
                            playStoreReferrer == "com.android.vending"
                        ) {
                            behaviorTrackerHandler.trackEvent(
                                eventName = FireBaseEventProperty.EventName.APP_INSTALL,
                                eventDetails = EventDetails(
                                    category = FireBaseEventProperty.Category.APP_NEW_PLAYER_FLOW,
                                    action = FireBaseEventProperty.Action.VIEW,
                                    label = FireBaseEventProperty.Label.REGISTRATION_VISIT
                                )
                            )
                            // The key must match the one TrackingStorage.isFreshInstall reads.
                            trackingStorageManager.cacheStorage.put(true, "FRESH_INSTALL")
                        }
                    }
                } catch (exception: RemoteException) {
                    Logger.logError(exception)
                } finally {
                    // Because this is in finally, the connection closes whether the read
                    // succeeded, found nothing or threw.
                    referrerClient.endConnection()
                }
            }
            else -> referrerClient.endConnection()
        }
    }

    /**
     * The old connection is ended first, then a new one starts, so onInstallReferrerSetupFinished
     * runs again on success.
     */
    override fun onInstallReferrerServiceDisconnected() {
        referrerClient.endConnection()
        referrerClient.startConnection(this)
    }
}
