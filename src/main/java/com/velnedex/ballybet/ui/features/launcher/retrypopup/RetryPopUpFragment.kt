/*
 * Shows a non-cancelable Compose error dialog whose body text depends on an integer configuration
 * type passed in the fragment arguments. Retry sends that type back to the parent fragment manager
 * as a fragment result and closes the dialog. A second button opens ExternalDevConfigActivity, but
 * only when the view model's state allows it.
 */
package com.velnedex.ballybet.ui.features.launcher.retrypopup

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.dialog.DialogButton as ActionButton
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.devconfig.external.ExternalDevConfigActivity
import com.velnedex.compose.components.dialog.types.Alert
import app.util3.DialogDefaults
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import viewmodel.RetryPopUpViewModel

@AndroidEntryPoint
internal class RetryPopUpFragment : Hilt_RetryPopUpFragment() {

    companion object {
        /**
         * Bundle key under which the retry result carries the configuration type, for listeners on
         * RETRY_POP_UP_RESULT_KEY.
         */
        const val RETRY_POP_UP_CONFIG_TYPE_KEY = "RETRY_POP_UP_CONFIG_TYPE"
        const val RETRY_POP_UP_RESULT_KEY = "RETRY_POP_UP_RESULT"
    }

    private val viewModel: RetryPopUpViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // dialog is null when the fragment is not shown as a dialog, and then these window
        // settings are skipped; otherwise cancelling is turned off so that only the buttons close
        // it.
        dialog?.let { dialog ->
            isCancelable = false
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.transparent)))
        }
        // This is null when there is no arguments bundle, and getInt gives 0 when the key is
        // absent; both cases reach the else branch below.
        val configType = arguments?.getInt("retry-pop-up-configuration")

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                BallyTheme {
                    // For example, configType 2 selects bodyint, while 0, null or 3 select
                    // bodyext.
                    val messageRes = when (configType) {
                        1 -> R.string.bodyrem
                        2 -> R.string.bodyint
                        else -> R.string.bodyext
                    }

                    val retryButton = ActionButton(
                        title = stringResource(R.string.retry),
                        action = {
                            parentFragmentManager.setFragmentResult(
                                RETRY_POP_UP_RESULT_KEY,
                                bundleOf(
                                    RETRY_POP_UP_CONFIG_TYPE_KEY to configType
                                )
                            )
                            dismiss()
                        },
                    )
                    // Starting the activity does not dismiss this dialog, so it is still showing
                    // when the user returns.
                    val changeConfigButton = ActionButton(
                        title = stringResource(R.string.change_env),
                        action = {
                            startActivity(Intent(requireActivity(), ExternalDevConfigActivity::class.java))
                        }
                    )

                    // This flag only decides whether the alert gets the secondary button; the
                    // title, body and retry button are the same either way.
                    if (viewModel.state.showChangeConfigButton) {
                        DialogDefaults.INSTANCE.Alert(
                            titleResId = R.string.title_config_error,
                            bodyTextResId = messageRes,
                            primaryButton = retryButton,
                            secondaryButton = changeConfigButton
                        )
                    } else {
                        DialogDefaults.INSTANCE.Alert(
                            titleResId = R.string.title_config_error,
                            bodyTextResId = messageRes,
                            primaryButton = retryButton
                        )
                    }
                }
            }
        }
    }
}
