/*
 * Hosts the state picker: the view model's screen states are drawn by UiStateCollector, which also
 * stores each one in currentState, and its navigation commands are passed to UiEffectCollector.
 * onCreate registers the back handler, starts collecting both streams and only then calls
 * initWith, so the first state the view model emits is already being observed.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.StateConfirmingViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.stateselection.StateSelectionStatus
import app.geolocation2.StateSelectorActivityBase
import logo.LogoProvider
import navigation.FeatureNavigator

class StateSelectorActivity : StateSelectorActivityBase() {

    @Inject lateinit var featureNavigator: FeatureNavigator
    @Inject lateinit var logoProvider: LogoProvider

    /**
     * This is the last screen state received. UiStateCollector writes it and the back handler
     * reads it, and it has no value until the first state arrives.
     */
    internal lateinit var currentState: StateSelectionStatus
    val viewModel: StateConfirmingViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pressing back on the selection list returns to the confirming screen, unless the list
        // was opened standalone. In every other state, back closes the activity.
        onBackPressedDispatcher.addCallback {
            when (currentState) {
                is StateSelectionStatus.StateSelection ->
                    if ((currentState as StateSelectionStatus.StateSelection).input.isStandAlone) {
                        finish()
                    } else {
                        viewModel.showConfirmingScreen()
                    }

                else -> finish()
            }
        }

        // Screen states are collected in lifecycleScope for as long as the activity lives.
        lifecycleScope.launch {
            viewModel.screenEvents.collect(UiStateCollector(this@StateSelectorActivity))
        }
        // Navigation commands are collected through repeatOnLifecycleState tied to RESUMED, apart
        // from the screen-state stream.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            viewModel.uiEffects.collect(UiEffectCollector(this@StateSelectorActivity))
        }
        // If the extra is missing or matches no enum name (for example "FOO"), the parent screen
        // falls back to SIDE_MENU.
        viewModel.initWith(
            StateSelectorParentScreen.values().find { it.name == intent?.getStringExtra("state_selector_key") }
                ?: StateSelectorParentScreen.SIDE_MENU
        )
    }
}
