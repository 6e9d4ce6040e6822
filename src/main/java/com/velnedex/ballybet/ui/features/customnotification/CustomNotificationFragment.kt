/*
 * Shows a CustomNotificationData from the navigation arguments as a dialog that cannot be
 * cancelled, with a Compose popup as its content. onCreate sets the dialog style first.
 * onCreateView then configures the dialog window and returns a ComposeView that renders the popup
 * and dismisses the fragment when its button is pressed.
 */
package com.velnedex.ballybet.ui.features.customnotification

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.BallyTheme
import app.customnotification.CustomNotificationFragmentArgs

class CustomNotificationFragment : DialogFragment() {

    private val navArgs: CustomNotificationFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate because it has to run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomNotificationTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val notificationData = navArgs.customNotificationData
        // With both cancel paths turned off, back presses and outside taps do nothing, so the
        // popup's button is the way to close it.
        dialog?.let { dialog ->
            isCancelable = false
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(requireContext().getColor(R.color.computer_orange))
            )
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner rather than to
            // the window detaching.
            this.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BallyTheme {
                    CustomNotificationPopup(notificationData) { dismiss() }
                }
            }
        }
    }
}
