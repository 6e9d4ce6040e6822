/*
 * Handles clicks by navigating the DevConfigActivity's controller up, whatever view was clicked.
 */
package app.devconfig

import android.view.View
import com.velnedex.ballybet.features.devconfig.DevConfigActivity

class DevConfigClickListener(
    val activity: DevConfigActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.navController.navigateUp()
    }
}
