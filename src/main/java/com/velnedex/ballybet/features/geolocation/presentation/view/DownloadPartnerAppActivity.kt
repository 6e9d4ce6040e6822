/*
 * Shows a Compose screen for downloading a partner app, driven by DownloadPartnerAppViewModel.
 * onCreate registers a rendering block for STARTED and an event-handling block for RESUMED, then
 * starts loading with the path passed in the intent extra. UI callbacks go only to the view model,
 * and its events come back to close the activity or open a web view through the injected
 * navigator.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import app.selritra.DownloadPartnerAppEvent
import com.velnedex.ballybet.features.geolocation.presentation.view.component.DownloadPartnerAppScreen
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.DownloadPartnerAppViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import javax.inject.Inject
import navigation.FeatureNavigator
import app.geolocation2.DownloadPartnerAppActivityBase

class DownloadPartnerAppActivity: DownloadPartnerAppActivityBase() {
    companion object {
        /**
         * Key of the intent extra holding the path; if the extra is absent, null is passed to
         * initWithPath unchanged.
         */
        const val CONFIG = "download_partner_app_config"
    }

    private val viewModelDelegate = viewModels<DownloadPartnerAppViewModel>()
    /**
     * The viewModels delegate is resolved on first access and returns the same instance for later
     * calls.
     */
    private val viewModel get() = viewModelDelegate.value

    /**
     * Only read when a download event is handled.
     */
    @Inject
    lateinit var featureNavigator: FeatureNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            setContent {
                BallyTheme {
                    DownloadPartnerAppScreen(
                        uiState = viewModel.uiState.collectAsState(),
                        retryCallback = {
                            viewModel.initWithPath(intent?.getStringExtra(CONFIG))
                        },
                        onClosePressedCallback = {
                            viewModel.onClosePressed()
                        },
                        onDownloadButtonPressedCallback = { url ->
                            viewModel.onDownloadButtonPressed(url)
                        }
                    )
                }
            }
        }

        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            // One-off events are handled here, apart from the UI state rendered in the STARTED
            // block.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is DownloadPartnerAppEvent.OnCloseButtonPressed -> {
                        finish()
                    }
                    is DownloadPartnerAppEvent.OnDownloadButtonPressed -> {
                        // Opens the URL carried by the event, with this activity as context.
                        featureNavigator.navigateToWebView(
                            this@DownloadPartnerAppActivity,
                            event.url,
                            true
                        )
                    }
                }
            }
        }

        // Runs on every onCreate, so a recreated activity loads again.
        viewModel.initWithPath(intent?.getStringExtra(CONFIG))
    }
}
