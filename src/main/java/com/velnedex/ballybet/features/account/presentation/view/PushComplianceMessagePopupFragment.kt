package com.velnedex.ballybet.features.account.presentation.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velnedex.ballybet.R

/**
 * The compliance message the login screen shows when the compliance popup is on and the member
 * comes back after a logout, a timeout, an expired or a concurrent session: a title, the message
 * and a button that closes it.
 */
class PushComplianceMessagePopupFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.push_compliance_message_title)
            .setMessage(R.string.push_compliance_message_body)
            .setPositiveButton(R.string.ok) { _, _ -> dismiss() }
            .create()
}
