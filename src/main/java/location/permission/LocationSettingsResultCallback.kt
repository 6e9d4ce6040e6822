package location.permission

import android.app.Activity
import android.content.IntentFilter
import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.android.registerReceiverCompat
import logging.Logger

/**
 * Callback for location settings check result.
 * [activity] the activity used to check the location state and to register the receiver
 * [receiver] the receiver to set listener and handle the location check result
 * [permissionLauncher] the launcher to start the intent to show the settings popup
 */
class LocationSettingsResultCallback(
    private val activity: Activity,
    private val receiver: LocationSettingsReceiver,
    permissionLauncher: ActivityResultLauncher<IntentSenderRequest>
) : OnCompleteListener<LocationSettingsResponse> {

    private val startIntentSenderForResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        permissionLauncher

    /**
     * Every branch ends in exactly one listener call, except the resolvable branch. There the
     * answer comes later through the receiver, or false if sending fails.
     */
    override fun onComplete(response: Task<LocationSettingsResponse>) {
        val exception = response.exception
        // A failed task may carry no exception or a non-ApiException. Both of those fall through
        // to the final false branch.
        val resolvableApiException = if (exception is ApiException) { exception } else { null }

        // A successful task is not enough on its own: the device flag must also report location
        // enabled, otherwise the result is false.
        if (response.isSuccessful && FlagCheck.isLocationEnabled(activity)) {
            // Location settings are satisfied.
            receiver.listener(true)
        } else if (resolvableApiException != null &&
            resolvableApiException.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED &&
            resolvableApiException is ResolvableApiException) {
            // Location settings are not satisfied, but can be fixed by showing the settings popup.
            try {
                // Show the settings popup.
                startIntentSenderForResultLauncher.launch(
                    IntentSenderRequest.Builder(resolvableApiException.resolution).build()
                )
                // Register the receiver for the settings popup result.
                activity.registerReceiverCompat(
                    receiver,
                    IntentFilter("action.location.service.result"), false
                )

            } catch (sendEx: IntentSender.SendIntentException) {
                // The popup could not be sent, so no broadcast will arrive. Answer false now so
                // the caller is not left waiting.
                Logger.error(sendEx)
                receiver.listener(false)
            }
        } else if (resolvableApiException != null &&
            resolvableApiException.statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
            // Location settings are not satisfied. However, we have no way to fix the
            // setting so we won't show the dialog.
            receiver.listener(false)

        } else {
            // Covers every other status code and non-API failure.
            receiver.listener(false)
        }
    }
}
