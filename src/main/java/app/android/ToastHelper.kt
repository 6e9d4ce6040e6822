/*
 * Shows long toasts from a string resource or a plain message, and registers broadcast receivers
 * through ContextCompat with an explicit export flag.
 */
package app.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun Context.showToast(@StringRes messageResId: Int) {
    Toast.makeText(this, getString(messageResId), Toast.LENGTH_LONG).show()
}

fun Context.showToastMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.registerReceiverCompat(
    broadcastReceiver: BroadcastReceiver,
    intentFilter: IntentFilter,
    isExported: Boolean
) {
    // ContextCompat.registerReceiver expects one of these two export flags, so the boolean only
    // chooses which one is passed.
    val exportedFlag = if (isExported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
    ContextCompat.registerReceiver(
        /* context = */ this,
        /* receiver = */ broadcastReceiver,
        /* filter = */ intentFilter,
        /* flags = */ exportedFlag
    )
}
