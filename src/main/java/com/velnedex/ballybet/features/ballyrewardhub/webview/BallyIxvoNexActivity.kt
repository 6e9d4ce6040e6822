package com.velnedex.ballybet.features.ballyrewardhub.webview

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.features.ballyrewardhub.webview.screen.BallyIxvoNexComponent
import com.velnedex.ballybet.features.ballyrewardhub.webview.viewmodel.BallyIxvoNexModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import featurenavigation.FeatureNavigator
import javax.inject.Inject
import reward.webview.MicroAppConfigProvider
import reward.webview.IxvoNexDependencies
import ixvonex.BaseIxvoNexActivity
import ixvonex.IxvoNexEventCollector

class BallyIxvoNexActivity : BaseIxvoNexActivity() {

    private val viewModel by viewModels<BallyIxvoNexModel>()

    @Inject
    lateinit var webViewClientProvider: IxvoNexDependencies

    @Inject
    lateinit var microAppConfigProvider: MicroAppConfigProvider

    @Inject
    lateinit var rewardNavigator: FeatureNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses go to the view model instead of the default finish, so the view model
        // decides whether to leave the screen.
        onBackPressedDispatcher.addCallback {
            viewModel.onBackPressed()
        }

        // Runs each time the activity reaches STARTED, so the config is loaded, the page reloaded
        // and the content set again after every stop and restart.
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            val config = microAppConfigProvider.loadConfig()
            viewModel.webViewModel.load(
                config.baseUrl,
                intent.getStringExtra("bally_reward_key")
                    ?: webViewClientProvider.linkSource.currentLink().path,
            )
            setContent {
                BallyTheme {
                    BallyIxvoNexComponent(
                        viewState = viewModel.uiState.viewState.collectAsState(),
                        webViewClientProvider = webViewClientProvider,
                        webViewModel = viewModel.webViewModel,
                        microAppConfig = config,
                        isLoading = viewModel.uiState.isLoading.collectAsState(),
                    )
                }
            }

            // Must come last because collect suspends until the block is cancelled, so nothing
            // placed after it would run.
            observeUiEffects()
        }
    }

    private suspend fun observeUiEffects() {
        viewModel.uiState.effects.collect(IxvoNexEventCollector(this))
    }
}
