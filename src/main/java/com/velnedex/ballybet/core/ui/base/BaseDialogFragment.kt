/*
 * Base for dialog fragments that show a frameless dialog with the no-background theme and cannot
 * be closed by cancel; subclasses supply the content but cannot change the cancel or dismiss
 * handling.
 */
package com.velnedex.ballybet.core.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnedex.ballybet.R

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, so that the frameless style
        // and theme take effect.
        setStyle(
            STYLE_NO_FRAME,
            R.style.ThemeDialogNoBackground
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onCancel(dialog: DialogInterface) {
        // BaseDialog can not be cancelled, use dismiss instead
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
