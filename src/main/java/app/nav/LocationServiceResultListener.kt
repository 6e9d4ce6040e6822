package app.nav

import activityresult.PermissionResultListener
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.velnedex.ballybet.ui.common.BaseVerticalActivity

class LocationServiceResultListener(
    private val activity: BaseVerticalActivity,
) : PermissionResultListener {
    /**
     * The cast throws ClassCastException for anything that is not an ActivityResult; the result is
     * then ignored, and a broadcast is sent on every call.
     */
    override fun onActivityResult(data: Any) {
        val result = data as ActivityResult
        activity.sendBroadcast(Intent("action.location.service.result"))
    }
}
