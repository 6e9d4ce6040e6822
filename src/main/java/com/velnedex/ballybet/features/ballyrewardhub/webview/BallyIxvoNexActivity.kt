/*
 * Hosts the reward web view screen in Compose and wires it to BallyIxvoNexModel. Inside the
 * STARTED lifecycle block, it reads the micro-app config, asks the view model to load a base URL
 * and path, and sets content that renders the view model's state and close-button flag. Last, it
 * collects the view model's effects.
 */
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
import navigation.FeatureNavigator
import javax.inject.Inject
import reward.webview.MicroAppConfigProvider
import reward.webview.IxvoNexDependencies
import ixvonex.BaseIxvoNexActivity
import ixvonex.IxvoNexEventCollector

class BallyIxvoNexActivity : BaseIxvoNexActivity() {

    val viewModel by viewModels<BallyIxvoNexModel>()

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var webViewClientProvider: IxvoNexDependencies

    @Inject
    lateinit var microAppConfigProvider: MicroAppConfigProvider

    @Inject
    lateinit var rewardNavigator: FeatureNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An enabled back callback stops the default back handling, so a back press no longer
        // finishes the activity directly and is passed to the view model as a close click.
        onBackPressedDispatcher.addCallback {
            viewModel.onCloseClick()
        }

        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            val config = microAppConfigProvider.provideConfig()
            // The path is taken from the intent extra when it is present; when the extra is null,
            // ballyBucksPath from the configuration manager is used, so a launch without the extra
            // still loads a page.
            viewModel.inputs.load(
                config.baseUrl,
                intent.getStringExtra("bally_reward_key")
                    ?: webViewClientProvider.ballyRewardConfigurationManager.getGalvoLixConfig().ballyBucksPath,
            )
            setContent {
                BallyTheme {
                    BallyIxvoNexComponent(
                        ballyRewardState = viewModel.outputs.viewState.collectAsState(),
                        webViewClientProvider = webViewClientProvider,
                        viewModelInputs = viewModel.inputs,
                        microAppConfig = config,
                        showCloseButton = viewModel.outputs.navigationEnabled.collectAsState(),
                    )
                }
            }

            // This is called after setContent because collecting suspends the block for as long as
            // the effect flow is being collected.
            observeUiEffects()
        }
    }

    private suspend fun observeUiEffects() {
        // Each effect is passed to an IxvoNexEventCollector that is bound to this activity.
        viewModel.outputs.effects.collect(IxvoNexEventCollector(this))
    }
}
