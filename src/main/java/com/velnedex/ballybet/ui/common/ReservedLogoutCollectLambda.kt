/*
 * Refreshes the main UI state when the timeout provider reports true; false values do nothing.
 */
package com.velnedex.ballybet.ui.common

class ReservedLogoutCollectLambda(
    private val activity: BaseVerticalActivity
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loggedOut: Boolean) {
        if (loggedOut) {
            activity.viewModel.refreshMainUiState()
        }
    }
}
