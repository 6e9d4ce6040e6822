/*
 * Wraps the view model's enableGeofencing call as a no-argument function, usable wherever a () ->
 * Unit callback is expected.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component

import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel

internal class EnableGeofencingAction(
    private val viewModel: GeoVerificationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.enableGeofencing()
    }
}
