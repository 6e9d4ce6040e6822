/*
 * Shows an age-verification prompt as a fragment dialog rendered with Compose. Every title and
 * label is a string resource formatted with the minimum age read from the view model's current
 * verification state. The confirm button dismisses the dialog and then invokes the navigation held
 * pending by the casino navigator connector. The secondary button only dismisses, so that pending
 * navigation is not invoked from it.
 */
package com.velnedex.ballybet.casino.shared.presentation.popups

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.casino.verification.AgeVerificationConfigurations
import app.casino.verification.AgeVerificationViewModel
import app.dialog.DialogButton
import com.velnedex.compose.components.dialog.types.dialogWithTitleAndStringBody
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.ballybet.R

class AgeVerificationFragment : Hilt_AgeVerificationFragment() {

    private val viewModel: AgeVerificationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This block runs only when the fragment has a dialog: tapping outside will not cancel it,
        // and its window gets the grey surface colour as background.
        dialog?.let { dialog ->
            showsDialog = false
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(
                    requireContext().getColor(com.velnedex.compose.theme.R.color.surface_grey)
                )
            )
        }
        // When the view is created, the state value must already be an
        // AgeVerificationConfigurations; any other value makes this cast throw a
        // ClassCastException.
        val promotionAgeLimit = (viewModel.events.ageVerificationState.value as AgeVerificationConfigurations).minimumVerifiedAge

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    // The body template receives the age as two format arguments, while each other
                    // text receives it once. In the primary action, dismiss runs before the
                    // pending navigation is invoked.
                    dialogWithTitleAndStringBody(
                        title = getString(R.string.age_verification_title).format(promotionAgeLimit),
                        body = getString(R.string.age_verification_description).format(promotionAgeLimit, promotionAgeLimit),
                        button1 = DialogButton(
                            title = getString(R.string.age_verification_call_to_action).format(promotionAgeLimit),
                            action = {
                                dismiss()
                                viewModel.actions.casinoNavigatorConnector.invokePendingNavigation()
                            }
                        ),
                        button2 = DialogButton(
                            title = getString(R.string.age_verification_secondary_call_to_action).format(promotionAgeLimit),
                            action = {
                                dismiss()
                            }
                        )
                    )
                }
            }
        }
    }

}
