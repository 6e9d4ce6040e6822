package com.velnedex.ballybet.ui.common

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows error messages in a dialog over the given activity, closed with its OK button. A text that
 * is neither given nor a resource shows nothing.
 */
class NotificationPresenter(private val context: Context) {

    fun showCustomError(error: BlockedResponse) {
        showError(error.message)
    }

    fun showCustomError(message: UXString) {
        val text = message.text ?: message.resourceId?.let { context.getString(it) } ?: return
        showError(text)
    }

    private fun showError(text: String) {
        AlertDialog.Builder(context)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
