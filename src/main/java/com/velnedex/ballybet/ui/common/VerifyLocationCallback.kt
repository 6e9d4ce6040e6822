/*
 * Opens the activity's location permission screen when the reported verification result is false;
 * a true result does nothing.
 */
package com.velnedex.ballybet.ui.common

class VerifyLocationCallback(
    private val activity: BaseVerticalActivity,
) : (Boolean) -> Unit {

    override fun invoke(locationVerified: Boolean) {
        if (!locationVerified) {
            activity.openLocationPermissionScreen()
        }
    }
}
