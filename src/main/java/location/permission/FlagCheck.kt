package location.permission

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** Reads whether the device's location setting is on. */
object FlagCheck {
    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
}
