package com.velnedex.ballybet.core.ui.emailverification

import Ce.DialogBody
import Da.NetworkClient
import De.DialogButton
import E0.StringResources
import Ia.NetworkRequestInfo
import Tc.FeatureNavigator
import S7.EmailVerifiedUseCase
import S7.ResendEmailUseCase
import M7.RequestHeaders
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
import com.velnedex.compose.components.dialog.types.dialogWithTextBody
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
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
        // dialog is null before the dialog is created or when the fragment is shown as a plain
        // view, in which case these settings are skipped.
        dialog?.apply {
            // Both flags are needed: isCancelable blocks back presses, and
            // setCanceledOnTouchOutside blocks taps outside the window.
            this@EmailVerificationPopupFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
            val color = requireContext().getColor(R.color.lightbox_color)
            window?.setBackgroundDrawable(ColorDrawable(color))
        }

        // This runs on every view creation, so it repeats after configuration changes.
        emailVerifiedUseCase()

        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle rather than the fragment's, so
            // it is torn down when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    dialogWithTextBody(
                        title = R.string.verify_email_dialog_title,
                        body = DialogBody.Text().apply {
                            textRes = R.string.verify_email_dialog_message
                            // Tapping the body text opens the account details page without forcing
                            // a login, then closes the popup.
                            onClick = {
                                navigator.navigateToWebView(
                                    context = requireContext(),
                                    url = "myaccount/managedetails",
                                    requireLogin = false
                                )

                                dismiss()
                            }
                        },
                        primaryButton = DialogButton(
                            title = StringResources.stringResource(R.string.verify_email_dialog_confirm_button),
                            action = {
                                dismiss()
                            }
                        ),
                        secondaryButton = DialogButton(
                            title = StringResources.stringResource(R.string.verify_email_dialog_cancel_button),
                            action = {
                                lifecycleScope.launch {
                                    // The coroutine is launched in the fragment's lifecycleScope
                                    // before dismiss(), so destroying the fragment can cancel the
                                    // resend before it finishes.
                                    resendEmail()
                                }

                                dismiss()
                            }
                        ),
                        layoutStyle = DialogButtonLayoutStyle.PrimaryPrimarySecondary
                    )
                }
            }
        }
    }

    /**
     * Fire-and-forget request; the response is neither read nor checked, and a failure only
     * surfaces as an exception in the launched coroutine.
     */
    private suspend fun resendEmail() {
        val requestType = RequestType.GET
        val requestInfo = NetworkRequestInfo(
            requestType,
            null,
            RequestHeaders.create(requestType, "method"),
            null
        )
        // A missing current member gives a null username, and string templating then puts the
        // literal text "null" into the request path.
        val username = resendEmailUseCase.memberStorage.current()?.username

        resendEmailUseCase.apiClient.request(
            requestUrl = "service/resendemail/$username",
            requestInfo = requestInfo,
            responseType = String::class.java
        )
    }
}
