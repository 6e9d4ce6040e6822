/*
 * Maps geolocation popup events to changes in the activity's navigation. Depending on the event,
 * it shows the geolocation popup as a navigation destination, replaces the top destination with
 * it, only pops the back stack, delegates to the activity, or shows the same fragment as a dialog
 * outside the navigation graph. Both the navigation and the dialog paths pass arguments under the
 * keys extra.error.reason and is.geocomply.in.progress.
 */
package com.velnedex.ballybet.ui.common

import android.os.Bundle
import androidx.core.os.bundleOf
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.geolocation.GeolocationPopupFragment
import kotlinx.coroutines.flow.FlowCollector
import uievents.GeoPopup

internal class GeolocationEffectsCollector(
    private val activity: BaseVerticalActivity
) : FlowCollector<GeoPopup> {
    override suspend fun emit(value: GeoPopup) {
        when (value) {
            is GeoPopup.GeoDismissed -> {
                activity.navController.navigate(
                    R.id.geolocationPopupFragment,
                    bundleOf("is.geocomply.in.progress" to 2131952341)
                )
            }
            is GeoPopup.GeoComplyDeniedPopup -> {
                val bundle = bundleOf(
                    "extra.error.reason" to value.reason
                )
                // Popping first makes the popup take the place of whatever destination is on top
                // rather than stacking above it.
                activity.navController.popBackStack()
                activity.navController.navigate(R.id.geolocationPopupFragment, bundle)
            }
            is GeoPopup.GeoUnspecified -> {
                // An unspecified state only removes the top destination.
                activity.navController.popBackStack()
            }
            is GeoPopup.GeoPending -> activity.onGeolocationPending()
            is GeoPopup.GeoLocationPopup -> {
                // This path shows the fragment through the fragment manager under the tag
                // geo-comply-popup, bypassing the navigation controller. It sets the in-progress
                // flag to 0.
                val geolocationPopupFragment = GeolocationPopupFragment()
                val args = Bundle().apply {
                    putString("extra.error.reason", value.reason)
                    putInt("is.geocomply.in.progress", 0)
                }
                geolocationPopupFragment.arguments = args
                geolocationPopupFragment.show(
                    activity.supportFragmentManager,
                    "geo-comply-popup"
                )
            }
        }
    }
}
