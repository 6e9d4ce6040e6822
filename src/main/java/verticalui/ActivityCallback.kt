package verticalui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.Logger

/**
 * Callback of the activity-result launcher a vertical activity registers when it is constructed.
 * Nothing starts an activity through that launcher, so a result that comes back is only logged with
 * the activity it returned to.
 */
class ActivityCallback(private val activity: Activity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Logger.d("${activity.javaClass.simpleName}: activity result ${result.resultCode}")
    }
}
