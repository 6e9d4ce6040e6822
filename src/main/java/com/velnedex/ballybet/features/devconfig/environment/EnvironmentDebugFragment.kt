package com.velnedex.ballybet.features.devconfig.environment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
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
