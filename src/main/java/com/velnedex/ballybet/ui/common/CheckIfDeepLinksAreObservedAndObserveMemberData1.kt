package com.velnedex.ballybet.ui.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CheckIfDeepLinksAreObservedAndObserveMemberData1(private val viewModel: BaseVerticalViewModel) {

    suspend operator fun invoke() {
        val isDeepLinkObserved = viewModel.verticalUseCaseProvider.deepLinkObserved.value.value
        if (isDeepLinkObserved) {
            val updateResult = viewModel.verticalUseCaseProvider.updateMemberUseCase.updateMember()

            // A failed update ends the session, unless a timeout is already in progress, which
            // handles the logout itself.
            if (!updateResult.isUpdated && !viewModel.onTimeOutProvider.timeoutState().value) {
                viewModel.emitLogoutNavigation()
            }
        }
    }
}

/**
 * Runs the member refresh check in viewModelScope.
 */
internal fun BaseVerticalViewModel.checkIfDeepLinksAreObservedAndObserveMemberData() {
    viewModelScope.launch { CheckIfDeepLinksAreObservedAndObserveMemberData1(this@checkIfDeepLinksAreObservedAndObserveMemberData)() }
}
