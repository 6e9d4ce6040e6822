/*
 * Hosts the sports screen in a fragment whose whole view is a ComposeView. The view model's
 * uiState drives the content: SportsScreenComponent is drawn only while the state is
 * WebViewState.Main, and any other state leaves the view empty. The screen gets its environment
 * from the injected provider and a close callback that finishes the hosting activity. Each
 * lifecycle override logs its name and then calls super, so none of them changes behaviour.
 */
package com.velnedex.ballybet.sports.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velnedex.ballybet.sports.presentation.viewmodel.SportsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import app.sports.mfe.SportsMfeEnvironment
import sportsnavigation.SportsNavigationApi
import app.sports.WebViewState
import javax.inject.Provider as EnvironmentProvider

@AndroidEntryPoint
class SportsFragment : Hilt_SportsFragment() {

    /**
     * The provider is typed Any. Its result is cast to SportsMfeEnvironment in onViewCreated, so
     * it must yield that type or the cast throws.
     */
    @Inject
    lateinit var environmentProvider: EnvironmentProvider<Any>

    @Inject
    lateinit var sportsRouter: SportsNavigationApi

    private val viewModel: SportsViewModel by viewModels()

    override fun onAttach(context: Context) {
        Logger.debug("SPORTS DEBUG lifecycle - onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug("SPORTS DEBUG lifecycle - onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext is safe here because onCreateView always runs after onAttach.
        return ComposeView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setContent {
            // collectAsState recomposes this block on each new uiState, so the screen appears or
            // disappears as the state changes.
            val state = viewModel.viewModel.uiState.collectAsState()
            if (state.value is WebViewState.Main) {
                // get() is called again on every recomposition that reaches this line.
                val environment = (environmentProvider.get() as SportsMfeEnvironment)
                // The close callback finishes the whole activity, not just this fragment.
                SportsScreenComponent(
                    environment,
                    state.value as WebViewState.Main,
                    { requireActivity().finish() })
            }
        }
    }

    override fun onDetach() {
        Logger.debug("SPORTS DEBUG lifecycle -  onDetach")
        super.onDetach()
    }

    override fun onStart() {
        Logger.debug("SPORTS DEBUG lifecycle - onStart")
        super.onStart()
    }

    override fun onResume() {
        Logger.debug("SPORTS DEBUG lifecycle - onResume")
        super.onResume()
    }

    override fun onPause() {
        Logger.debug("SPORTS DEBUG lifecycle - onPause")
        super.onPause()
    }

    override fun onStop() {
        Logger.debug("SPORTS DEBUG lifecycle - onStop")
        super.onStop()
    }

    override fun onDestroyView() {
        Logger.debug("SPORTS DEBUG lifecycle - onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        Logger.debug("SPORTS DEBUG lifecycle - onDestroy")
        super.onDestroy()
    }
}
