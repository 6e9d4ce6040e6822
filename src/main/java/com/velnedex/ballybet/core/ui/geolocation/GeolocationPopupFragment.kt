/*
 * Shows a geolocation popup that the user cannot cancel, drawn with Compose inside the fragment's
 * dialog window. The fragment's arguments decide what it shows. An int of zero gives an error
 * dialog with the reason text and OK and settings buttons. Any other int is used as the icon of a
 * loading dialog with a red product logo. Button taps record analytics events through the view
 * model's actions, and the fragment calls dismiss itself only when the view model's dismiss
 * channel emits.
 */
package com.velnedex.ballybet.core.ui.geolocation

import logo.LogoProvider
import geolocation.GeolocationViewModel
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogButton
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import com.velnedex.compose.components.dialog.types.Default
import com.velnedex.compose.components.dialog.types.Loading
import app.util3.DialogDefaults
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.BallyTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class GeolocationPopupFragment : Hilt_GeolocationPopupFragment() {

    @Inject
    lateinit var logoProvider: LogoProvider

    private val viewModel: GeolocationViewModel by viewModels<GeolocationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no dialog these window settings are skipped. Otherwise back presses and outside
        // taps are both blocked, so the popup closes only through its buttons or a dismiss signal.
        dialog?.let { dialog ->
            isCancelable = false
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.run {
                // A transparent window background leaves only the composed dialog visible, with no
                // default window frame behind it.
                val color = requireContext().getColor(android.R.color.transparent)
                setBackgroundDrawable(ColorDrawable(color))
            }
        }

        // Because dismissFlow is read with receiveAsFlow, it is a channel, so each value sent is
        // taken once by a single collector.
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.state.dismissFlow.receiveAsFlow().collect { dismiss() }
        }

        // A missing reason becomes empty body text instead of null, while requireArguments throws
        // if no arguments were set at all.
        val errorReason = requireArguments().getString("extra.error.reason") ?: ""
        // getInt returns 0 when the key is absent, which selects the error branch below.
        val geocomplyState = requireArguments().getInt("is.geocomply.in.progress")
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BallyTheme {
                    // 0 shows the error dialog, any other value the loading screen of that type
                    if (geocomplyState == 0) {
                        // This runs once when this branch enters the composition, so the view
                        // event is tracked once per display.
                        LaunchedEffect(Unit) {
                            viewModel.actions.trackEvent(
                                FireBaseEventProperty.Action.VIEW,
                                FireBaseEventProperty.EventName.VIEW_GEO_LOCATION_POPUP,
                                FireBaseEventProperty.Label.GEO_LOCATION_POP_UP
                            )
                        }

                        // The click is tracked before the dismiss request, so the event is
                        // recorded even though the popup then closes.
                        val okButton = DialogButton(
                            title = stringResource(id = R.string.alert_ok).uppercase(),
                            action = {
                                viewModel.actions.trackEvent(
                                    FireBaseEventProperty.Action.CLICK,
                                    FireBaseEventProperty.EventName.CLICK_GEO_LOCATION_POPUP_OK,
                                    FireBaseEventProperty.Label.GEO_LOCATION_POP_UP_OK
                                )
                                viewModel.actions.dismiss()
                            }
                        )

                        // This leaves the popup open and only asks the navigator to open the app
                        // settings.
                        val navigateToSettingsButton = DialogButton(
                            title = stringResource(id = R.string.settings).uppercase(),
                            action = {
                                viewModel.actions.trackEvent(
                                    FireBaseEventProperty.Action.CLICK,
                                    FireBaseEventProperty.EventName.CLICK_GEO_LOCATION_POPUP_SETTINGS,
                                    FireBaseEventProperty.Label.GEO_LOCATION_POP_UP_SETTINGS
                                )
                                viewModel.actions.navigator.openAppSettings()
                            }
                        )

                        DialogDefaults.INSTANCE.Default(
                            title = stringResource(id = R.string.error),
                            bodyText = errorReason,
                            primaryButton = okButton,
                            secondaryButton = navigateToSettingsButton
                        )
                    } else {
                        // The nonzero argument goes straight through as a drawable resource id for
                        // the loading icon.
                        DialogDefaults.INSTANCE.Loading(
                            iconResId = geocomplyState,
                            logoUrl = logoProvider.buildLogoUrl(ProductLogoColor.RED)
                        )
                    }
                }
            }
        }
    }
}
