/*
 * Shows a geofencing message in a dialog fragment whose content is drawn with Compose. The title,
 * body and button text come from the fragment arguments. The icon URL comes from the badge state
 * in the config repository and is resolved against the active environment's base URL. Hilt must
 * set the injected fields before onCreateView runs, which it does when the fragment attaches.
 */
package com.velnedex.ballybet.core.ui.geofencing

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.compose.components.dialog.types.Default
import app.util3.DialogDefaults
import com.velnedex.compose.theme.BallyTheme
import app.config.ConfigRepository
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogButton
import content.DialogContent
import app.environment.EnvironmentProvider
import app.geofencing.GeofencingViewData
import javax.inject.Inject
import utils.IntentUtils
import urlutils.UrlUtils

@AndroidEntryPoint
internal class GeoFencingPopupFragment() : Hilt_GeoFencingPopupFragment() {
    // The popup's texts travel in the arguments, so the system can recreate the popup; a recreated
    // popup has no dismiss action, and its button just closes it.
    constructor(popupData: GeofencingViewData, dismissAction: (() -> Unit)?) : this() {
        arguments = Bundle().apply { putSerializable("popupData", popupData) }
        this.dismissAction = dismissAction
    }
    /**
     * Re-read from the arguments on each access; requireArguments throws when no bundle was set.
     */
    private val popupData get() = requireArguments().getSerializable("popupData") as GeofencingViewData
    private var dismissAction: (() -> Unit)? = null

    @Inject
    lateinit var urlUtilsProvider: IntentUtils
    @Inject
    lateinit var urlUtilsImpl: UrlUtils
    @Inject
    lateinit var environmentProvider: EnvironmentProvider
    @Inject
    lateinit var appConfigurationManager: ConfigRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With cancelling turned off, back press and outside taps leave the popup open, so only
        // the button closes it. The window background is made transparent so only the composed
        // dialog is drawn.
        dialog?.apply {
            isCancelable = false
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(
                ColorDrawable(
                    requireContext().getColor(
                        android.R.color.transparent
                    )
                )
            )
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    popupData.run {
                        val title = title
                        val body = reason
                        val onBoardingActionPopupData =
                            appConfigurationManager.getBadgeState()?.needsSettingsAccess
                        // With no badge state or icon URL, the icon falls back to an empty string
                        // before being resolved against the base URL.
                        val icon = onBoardingActionPopupData?.locationIconUrl ?: ""
                        val imageUrl = urlUtilsImpl.toAbsoluteUrl(icon, environmentProvider.getActiveEnvironment().baseUrl).toString()

                        DialogDefaults.INSTANCE.Default(
                            title = title,
                            bodyText = body,
                            primaryButton = DialogButton(
                                title = button ?: stringResource(R.string.ok_button_title)
                            ) {
                                // invoke() returns Unit, never null, so when an action is set
                                // dismiss() is skipped and closing the popup is left to that
                                // action. Without an action, the fragment dismisses itself.
                                dismissAction?.invoke() ?: dismiss()
                            },
                            logo = DialogContent.Custom(url = imageUrl)
                        )
                    }
                }
            }
        }
    }
}
