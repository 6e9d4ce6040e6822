/*
 * Fetches the fit-to-play configuration and caches it on the view model.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

private suspend fun LoginViewModel.getFitToPlayConfig() {
    fitToPlayConfig = getFitToPlayConfigurationUseCase()
}
