package app.permission

import android.content.Context
import android.content.Intent
import com.velnedex.ballybet.core.managers.permission.PermissionActivity

/**
 * Starts [PermissionActivity] to request permissions from the user. The outcome is handled by the
 * callbacks handed over to [PermissionActivity].
 */
class PermissionHandler(val context: Context) {

    /**
     * Hands the callbacks to [PermissionActivity] and launches it for [permissions].
     *
     * @param permissions the full set of [permissions] to request.
     * @param successAction stored as [PermissionActivity.onGranted].
     * @param deniedAction stored as [PermissionActivity.onDenied].
     * @param rationale stored as [PermissionActivity.onRationale]; may be null.
     */
    fun requestPermissions(
        permissions: Array<String>,
        successAction: () -> Unit,
        deniedAction: () -> Unit,
        rationale: (() -> Unit)?
    ) {
        // The callbacks are static fields, so a second request before the first finishes replaces
        // them.
        PermissionActivity.onGranted = successAction
        PermissionActivity.onDenied = deniedAction
        PermissionActivity.onRationale = rationale

        Intent(context, PermissionActivity::class.java).apply {
            // NEW_TASK is required when context is not an Activity; NO_HISTORY keeps the
            // permission screen off the back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            putExtra("extra.permissions", permissions)
        }.also(context::startActivity)
    }
}
