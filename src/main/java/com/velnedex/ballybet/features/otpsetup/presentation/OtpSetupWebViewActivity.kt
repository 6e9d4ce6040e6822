/*
 * Hosts OTP setup as a Compose screen on top of BaseWebViewActivity and turns the view model's
 * effects into finishing the activity or opening help pages in a web view. onCreate registers back
 * handling, XMPP-event handling and two STARTED-scoped blocks, then calls initialiseWebView. Both
 * back handling and onPause check the same remote isOtpSetupRequired flag. When setup is required,
 * back presses are swallowed, and pausing enables the bypass handler.
 */
package com.velnedex.ballybet.features.otpsetup.presentation

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.features.otpsetup.presentation.component.OtpSetupComponent
import com.velnedex.ballybet.features.otpsetup.presentation.viewmodel.OtpSetupUiEffect
import com.velnedex.ballybet.features.otpsetup.presentation.viewmodel.OtpSetupViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.features.utils.extensions.runWithStarted
import com.velnedex.compose.theme.BallyTheme
import webview.BaseWebViewActivity

class OtpSetupWebViewActivity : BaseWebViewActivity(){

    val viewModel: OtpSetupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back only closes the screen when OTP setup is not mandatory
        onBackPressedDispatcher.addCallback {
            // A registered enabled callback replaces default back behaviour, so when setup is
            // required a back press does nothing at all.
            val otpSetupViewModel = viewModel.inputs
            if (!otpSetupViewModel.remoteFeatureConfigurationProvider.isOtpSetupRequired()) {
                // Closing goes through the effect stream rather than a direct finish, so the
                // collector below decides what Unhandled does.
                otpSetupViewModel.sendUiEffect(OtpSetupUiEffect.Unhandled)
            }
        }

        observeXmppEvents(
            { finish() },
            { finish() },
            null
        )

        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            setContent {
                BallyTheme {
                    // uiState is turned into Compose state, so the component recomposes on each
                    // new value.
                    OtpSetupComponent(
                        viewModelInputs = viewModel.inputs,
                        uiState = viewModel.outputs.uiState.collectAsState()
                    )
                }
            }
        }

        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.outputs.uiEffects.collect {
                when (it) {
                    OtpSetupUiEffect.Unhandled -> finish()
                    OtpSetupUiEffect.NavigateToHome -> finish()
                    // A null effect is ignored rather than closing the screen.
                    null -> Unit
                    is OtpSetupUiEffect.NavigateToHelpUrl -> navigateToUrl(
                        it.helpUrl
                    )
                    is OtpSetupUiEffect.NavigateToFAQNoAccessPhoneNumber -> navigateToUrl(
                        it.noAccessPhoneNumberUrl
                    )
                }
            }
        }

        viewModel.inputs.initialiseWebView()
    }

    /**
     * Opens the url in a separate web view screen through featureNavigator without finishing this
     * activity.
     */
    private fun navigateToUrl(url: String) {
        runWithStarted {
            featureNavigator.navigateToWebView(this@OtpSetupWebViewActivity, url, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Remember that a required OTP setup was left unfinished
        val otpSetupViewModel = viewModel.inputs
        if (otpSetupViewModel.remoteFeatureConfigurationProvider.isOtpSetupRequired()) {
            // This runs on every pause while setup is required, including when navigateToUrl opens
            // a help page on top.
            otpSetupViewModel.otpBypassHandler.setEnabled(true)
        }
    }

}
