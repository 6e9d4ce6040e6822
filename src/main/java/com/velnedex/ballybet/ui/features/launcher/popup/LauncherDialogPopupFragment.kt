/*
 * Shows one of four blocking launcher popups, chosen by the type stored in the fragment arguments
 * and drawn with Compose inside the dialog window. Each branch builds an alert: install buttons
 * open the stored url in another activity, and the exit, "not now" and OK buttons close the popup
 * and ask the host activity to retry its launch. The popup can't be cancelled by back press or
 * outside taps, so its buttons are the way out.
 */
package com.velnedex.ballybet.ui.features.launcher.popup

import retry.RetryLaunchable
import androidx.compose.ui.res.stringResource
import app.dialog.DialogButton
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.base.BaseDialogFragment
import com.velnedex.compose.components.dialog.types.Alert
import app.util3.DialogDefaults
import com.velnedex.compose.theme.BallyTheme

/**
 * The empty primary constructor is the one the fragment framework calls when it recreates the
 * popup; the secondary constructor only fills the arguments.
 */
class LauncherDialogPopupFragment(
) : BaseDialogFragment() {
    // The type and url travel in the arguments, so the system can recreate the popup.
    constructor(type: LauncherDialogPopupType, url: String?) : this() {
        arguments = Bundle().apply { putSerializable("type", type); putString("url", url) }
    }
    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was built
     * with the empty constructor and never given arguments.
     */
    val type get() = requireArguments().getSerializable("type") as LauncherDialogPopupType
    val url get() = requireArguments().getString("url")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog is null when the fragment is not shown as a dialog, and then these window
        // settings are skipped.
        dialog?.apply {
            this@LauncherDialogPopupFragment.isCancelable = false
            setCanceledOnTouchOutside(false)

            // A transparent window background leaves only the alert's own drawn surface visible.
            window?.setBackgroundDrawable(
                ColorDrawable(
                    requireContext().getColor(
                        android.R.color.transparent
                    )
                )
            )
        }

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view rather than when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    when (type) {

                        LauncherDialogPopupType.NoInternetAndUpdateNotificationPopup ->

                            DialogDefaults.INSTANCE.Alert(
                                titleResId = R.string.app_update_title,
                                bodyTextResId = R.string.app_update_description,
                                primaryButton = DialogButton(
                                    stringResource(id = R.string.app_update_install_button)
                                ) {
                                    // The install button acts only when the url is non-null and
                                    // passes URLUtil.isValidUrl; otherwise a tap does nothing and
                                    // the popup stays open.
                                    url?.takeIf { URLUtil.isValidUrl(it) }?.let { url ->
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                    }
                                },
                                tertiaryButton = DialogButton(
                                    stringResource(id = R.string.app_update_button_exit)
                                ) {
                                    // Exit does not close the app here; it hands control back to
                                    // the host through retryLaunch.
                                    dismissAndNotify()
                                }
                            )

                        // This variant has no dismissing button, so its only action is the install
                        // button, which starts another activity and leaves the popup in place. Its
                        // body is the install text formatted with the application name.
                        LauncherDialogPopupType.NoInternetPopup ->

                            DialogDefaults.INSTANCE.Alert(
                                R.string.app_update_title,
                                null,
                                stringResource(
                                    R.string.install_update_description_text,
                                    stringResource(R.string.application_name)
                                ),
                                DialogButton(
                                    stringResource(id = R.string.app_update_install_button)
                                ) {
                                    url?.takeIf { URLUtil.isValidUrl(it) }?.let { url ->
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                    }
                                },
                                null,
                                null,
                                null
                            )

                        // The url itself is shown as the body text; with a null url this branch
                        // composes no alert at all.
                        LauncherDialogPopupType.UpdateNotificationPopup ->
                            url?.let { url ->
                                DialogDefaults.INSTANCE.Alert(
                                    R.string.new_version_title_text,
                                    null,
                                    url,
                                    DialogButton(
                                        stringResource(id = R.string.new_version_not_now_text)
                                    ) {
                                        // "Not now" leaves the update for later and lets the
                                        // launch carry on.
                                        dismissAndNotify()
                                    },
                                    null,
                                    null,
                                    null
                                )
                            }

                        // Fallback for popup types without real content: a "coming soon" message
                        // whose OK button resumes the launch.
                        LauncherDialogPopupType.NotImplemented ->
                            DialogDefaults.INSTANCE.Alert(
                                titleResId = R.string.app_update_title,
                                bodyTextResId = R.string.title_coming_soon_text,
                                primaryButton = DialogButton(getString(android.R.string.ok)) {
                                    dismissAndNotify()
                                },
                            )
                    }
                }
            }
        }
    }

    // Closes the popup and lets the hosting launcher screen continue.
    private fun dismissAndNotify() {
        // The host activity must implement RetryLaunchable, or this cast throws after the dialog is
        // dismissed.
        dismiss()
        (requireActivity() as RetryLaunchable).retryLaunch()
    }
}
