/*
 * Shows the maintenance screen from parcelled data and restarts the app when the view model asks
 * for it. onCreate first passes the UnderMaintenanceData from the intent bundle to the view model.
 * It then collects the view model's events in a repeatOnLifecycleState block tied to RESUMED.
 * Finally it draws the Compose screen from uiState. A Ready state renders the screen and sets the
 * status bar colour from the data or the theme.
 */
package com.velnedex.ballybet.features.maintenance.view

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import app.base.BaseMaintenanceActivity
import com.velnedex.ballybet.features.maintenance.model.UnderMaintenanceData
import com.velnedex.ballybet.features.maintenance.view.screencomponent.UnderMaintenanceScreen
import com.velnedex.ballybet.features.maintenance.viewmodel.MaintenanceAction
import com.velnedex.ballybet.features.maintenance.viewmodel.UnderMaintenanceViewModel
import com.velnedex.ballybet.features.maintenance.viewmodel.ViewState
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.compose.theme.ballyTheme
import javax.inject.Inject
import logging.Logger
import utils.IntentUtils

class UnderMaintenanceActivity : BaseMaintenanceActivity() {

    private val viewModel: UnderMaintenanceViewModel by viewModels()

    @Inject
    lateinit var intentUtils: IntentUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the bundle or the parcelled data is absent, initialize is not called.
        intent?.getBundleExtra("BALLY_BUNDLE_EXTRA")?.getParcelable<UnderMaintenanceData>(
            "MAINTENANCE_DATA_KEY"
        )?.also {
            viewModel.initialize(it)
        }

        repeatOnLifecycleState(state = Lifecycle.State.RESUMED) {
            viewModel.eventFlow.collect { effect ->
                if (effect == MaintenanceAction.Restart.instance) {
                    Logger.forest.log("SNAF, activity observeUiEffects called")
                    // Restarts with isOnboarding false, so the app relaunches outside onboarding.
                    intentUtils.restartApp(isOnboarding = false)
                }
            }
        }

        setContent {
            BallyTheme {
                when (val state = viewModel.uiState.collectAsState().value) {
                    is ViewState.Ready -> {

                        UnderMaintenanceScreen(uiState = state)

                        // A null colour in the data falls back to the theme's gradient50 colour,
                        // converted to an ARGB int.
                        val statusBarColor = state.data.statusBarColour ?: ballyTheme().colors.gradient50.toArgb()

                        // The window only paints statusBarColor when it draws the system bar
                        // backgrounds, so the flag goes first. Both calls run again on each
                        // recomposition in the Ready state.
                        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window?.statusBarColor = statusBarColor
                    }
                    // While loading nothing is drawn, and the status bar keeps its current colour.
                    ViewState.Loading -> Unit
                }
            }
        }
    }
}
