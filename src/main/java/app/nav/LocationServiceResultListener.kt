package app.nav

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity

class LocationServiceResultListener(
    private val activity: Activity,
) : ActivityResultCallback<ActivityResult> {
    /**
     * The result itself is ignored; a broadcast is sent on every call.
     */
    override fun onActivityResult(result: ActivityResult) {
        activity.sendBroadcast(Intent("action.location.service.result"))
    }
}
