package com.velnedex.ballybet.ui.common

import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects timeout events.
 *
 * It checks the current lifecycle state of the [activity]:
 * - If the lifecycle is RESUMED, it pops the current destination when it is [R.id.loggedOut]
 *   and refreshes the main UI state using the last logged-in provider.
 * - If the lifecycle is not RESUMED, it reserves the logout on the timeout provider.
 */
class TimeoutCollector(
    private val activity: BaseVerticalActivity,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A timeout while the activity is not resumed is deferred by reserving a logout instead of
        // changing navigation.
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            with(activity) {
                // The pop happens only when there is a current destination and its id is
                // loggedOut; otherwise the back stack is left unchanged.
                navController.currentDestination?.let {
                    if (it.id == R.id.loggedOut) {
                        navController.popBackStack()
                    }
                }
                // The refresh runs whether or not a pop happened.
                viewModel.refreshMainUiState()
            }
        } else {
            activity.onTimeOutProvider.show()
        }
    }
}
