package com.velnedex.ballybet.features.devconfig.environment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.velnedex.ballybet.R
import com.velnedex.compose.components.CustomTextRow
import com.velnedex.compose.components.DropDownMenu
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvironmentDebugFragment : Hilt_EnvironmentDebugFragment() {
    private val viewModel: EnvironmentViewModel by viewModels()

    /**
     * Builds a ComposeView directly, so no layout resource is inflated; the UI lives entirely in
     * setContent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            BallyTheme {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The inner BallyTheme sits inside the outer one, so the theme is applied
                    // twice.
                    BallyTheme {
                        // collectAsState re-reads state on every emission, so the screen moves
                        // from Loading to Available without fragment code reacting.
                        EnvironmentDebugComposable(viewModel.state.collectAsState().value, viewModel::restartApp)
                    }
                }
            }
        }
    }
}

/**
 * The active environment's name and addresses, and the picker of another one (the source form of the compiled
 * `EnvironmentDebugComposableKt`, which stays out): the picked environment is stored, then [onBack] restarts the
 * app with it. The address the compiled form reads as `apiUrl` is the state's `websiteName`, the one field it
 * does not otherwise show. Any other state shows nothing.
 */
@Composable
fun EnvironmentDebugComposable(state: EnvironmentState, onBack: () -> Unit) {
    if (state is EnvironmentState.Available) {
        Text(text = state.currentEnvironment, style = MaterialTheme.typography.h5)
        CustomTextRow(stringResource(R.string.dev_environment_api_url), state.websiteName)
        CustomTextRow(stringResource(R.string.dev_environment_base_url), state.baseUrl)
        CustomTextRow(stringResource(R.string.dev_environment_cdn_url), state.cdnUrl)
        CustomTextRow(stringResource(R.string.dev_environment_chat), state.chatUrl + ":" + state.chatPort)
        CustomTextRow(stringResource(R.string.dev_environment_payments_url), state.paymentsUrl)
        CustomTextRow(stringResource(R.string.dev_environment_game_launch), state.gameLaunchWebViewEnv)
        DropDownMenu(
            state.environmentList,
            stringResource(R.string.dev_environment_select),
            stringResource(R.string.dev_environment_apply),
            onBack
        )
    }
}
