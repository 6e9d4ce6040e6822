package location.permission

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/**
 * Listener for the location settings check status.
 * [listener] the listener to set for the location check result
 */
class LocationSettingsReceiver(val listener: (Boolean) -> Unit) : BroadcastReceiver() {

    /**
     * Checks the current location settings.
     * @param activity The activity to use as context.
     * @param launcher the launcher to start the intent to show the settings popup.
     * @param locationRequest The location request to check settings against.
     */
    fun requestLocationSettings(
        activity: Activity, launcher: ActivityResultLauncher<IntentSenderRequest>,
        locationRequest: LocationRequest
    ) {
        // check if location has to be enabled or not
        val locationRequests: MutableList<LocationRequest> = ArrayList()
        // The settings client takes a list, so the single request is wrapped in one.
        locationRequests.add(locationRequest)
        val builder = LocationSettingsRequest.Builder()
        with(builder) {
            addAllLocationRequests(locationRequests)
            // setAlwaysShow(true) asks for the resolution dialog to be shown whenever settings
            // need changing. setNeedBle(false) leaves Bluetooth out of the check.
            setAlwaysShow(true)
            setNeedBle(false)
        }
        // The callback gets this receiver, so the popup result comes back through onReceive.
        LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
            .addOnCompleteListener(
                LocationSettingsResultCallback(
                    activity, this,
                    launcher
                )
            )
    }

    /**
     * The receiver unregisters on its first broadcast, so a later popup needs a fresh
     * registration. The result is read from the device flag, not from the intent.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        context.unregisterReceiver(this)
        listener(FlagCheck.isLocationEnabled(context))
    }
}
