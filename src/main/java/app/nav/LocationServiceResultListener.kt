package app.nav

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velnedex.ballybet.ui.common.BaseVerticalActivity

class LocationServiceResultListener(
    private val activity: BaseVerticalActivity,
) : ActivityResultCallback<ActivityResult> {
    /**
     * The result itself is ignored; a broadcast is sent on every call.
     */
    override fun onActivityResult(result: ActivityResult) {
        activity.sendBroadcast(Intent("action.location.service.result"))
    }
}
