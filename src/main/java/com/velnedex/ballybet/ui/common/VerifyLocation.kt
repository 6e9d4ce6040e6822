/*
 * Extends BaseVerticalViewModel with a geofence check that runs in the view model's coroutine
 * scope and reports its result through the view model's feedback channel.
 */
package com.velnedex.ballybet.ui.common

import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import app.geolocation.GeoFencingChecker
import kotlinx.coroutines.launch
import uievents.GeoPopup

// Reports a pending geolocation state when the device lies outside every jurisdiction
internal fun BaseVerticalViewModel.verifyLocation() {
    // The check runs asynchronously, and a null device point ends it silently; the casts throw
    // ClassCastException if the provider or callback is another type.
    viewModelScope.launch {
        (verticalManagerProvider.locationProvider as DeviceGPSCoordinatesProvider).getDeviceCoordinates().point?.let { locationResult ->
            (verticalManagerProvider.geoFencingCallback as GeoFencingChecker).let { geofencingCallback ->
                val geoFencingCountryCoordinates = countryCoordinatesProvider.buildLinkGroups()
                // A stored bypass flag skips the jurisdiction test, so no popup is sent.
                if (!geofencingCallback.storage.isGeoFencingBypassed() && !GeoFencingChecker.isWithinAnyJurisdiction(geoFencingCountryCoordinates, locationResult)) {
                    feedbackChannel.send(GeoPopup.GeoPending)
                }
            }
        }
    }
}
