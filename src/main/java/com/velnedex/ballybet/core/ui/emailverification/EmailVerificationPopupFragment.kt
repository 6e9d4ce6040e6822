/*
 * Shows a blocking email verification dialog drawn in Compose. From it the member can close it,
 * ask for a new verification email, or open the account details web page. When the view is
 * created, it makes the dialog non-cancelable, sets its lightbox background and calls the
 * verified-email use case, then builds the Compose content. Every way out goes through dismiss().
 * The resend path first starts a detached coroutine, so the network call outlives the fragment.
 */
package com.velnedex.ballybet.core.ui.emailverification

import app.dialog.DialogButton
import app.query.NetworkClient
import app.emailverification.EmailVerifiedUseCase
import app.emailverification.ResendEmailUseCase
import androidx.compose.ui.res.stringResource
import com.velnedex.compose.ClickableResourceText
import app.util3.DialogDefaults
import com.velnedex.compose.components.dialog.types.Custom
import navigation.FeatureNavigator
import network.NetworkRequestInfo
import requests.RequestHeaders
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.network.model.RequestType
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmailVerificationPopupFragment : Hilt_EmailVerificationPopupFragment() {
    @Inject
    lateinit var navigator: FeatureNavigator

    @Inject
    lateinit var apiClient: NetworkClient

    @Inject
    lateinit var resendEmailUseCase: ResendEmailUseCase

    @Inject
    lateinit var emailVerifiedUseCase: EmailVerifiedUseCase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog is null when the fragment is not shown as a dialog, and then these settings are
        // skipped.
        dialog?.apply {
            // Together with the next line, this stops the back key and taps outside from closing
            // the dialog, so only the buttons and the link can end it.
            this@EmailVerificationPopupFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
            val color = requireContext().getColor(R.color.lightbox_color)
            window?.setBackgroundDrawable(ColorDrawable(color))
        }

        // Runs on each view creation, so it runs again whenever the view is recreated; its result
        // is not used here.
        emailVerifiedUseCase()

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, so it is released when
            // the view is destroyed even though the fragment itself may live on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    DialogDefaults.INSTANCE.Custom(
                        title = stringResource(R.string.verify_email_dialog_title),
                        message = null,
                        primaryButton = DialogButton(
                            title = stringResource(R.string.verify_email_dialog_confirm_button),
                            action = {
                                dismiss()
                            }
                        ),
                        secondaryButton = DialogButton(
                            title = stringResource(R.string.verify_email_dialog_cancel_button),
                            action = {
                                lifecycleScope.launch(NonCancellable) {
                                    // The coroutine is launched before dismiss() and is detached
                                    // from the fragment's job, so destroying the fragment does not
                                    // cancel the resend before it finishes.
                                    resendEmail()
                                }

                                dismiss()
                            }
                        ),
                        logo = null,
                        dismissible = false,
                    ) {
                        // The message text is clickable; tapping it opens the account details page
                        // in a web view and then closes the dialog.
                        ClickableResourceText(
                            onClick = {
                                navigator.navigateToWebView(
                                    requireContext(),
                                    "myaccount/managedetails",
                                    false
                                )

                                dismiss()
                            },
                            textRes = R.string.verify_email_dialog_message,
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends a GET request that asks the server to resend the verification email for the stored
     * member; the String response is not used. For a username of ann, the path is
     * service/resendemail/ann.
     */
    private suspend fun resendEmail() {
        val requestType = RequestType.GET
        val requestInfo = NetworkRequestInfo(
            requestType,
            null,
            RequestHeaders.create(requestType, "method"),
            null
        )
        val username = resendEmailUseCase.memberStorage.getMemberData()?.username

        resendEmailUseCase.apiClient.create(
            "service/resendemail/$username",
            requestInfo,
            String::class.java
        )
    }
}
