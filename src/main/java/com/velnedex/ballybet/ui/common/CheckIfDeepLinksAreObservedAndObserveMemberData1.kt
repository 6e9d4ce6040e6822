/*
 * Refreshes member data once a deep link has been observed, and emits logout navigation when that
 * refresh reports no update.
 */
package com.velnedex.ballybet.ui.common

internal class CheckIfDeepLinksAreObservedAndObserveMemberData1(private val viewModel: BaseVerticalViewModel) {

    suspend operator fun invoke() {
        val isDeepLinkObserved = viewModel.verticalUseCaseProvider.deepLinkObserved.value.value
        if (isDeepLinkObserved) {
            val updateResult = viewModel.verticalUseCaseProvider.updateMemberUseCase.updateMember()

            // Logout is skipped while the timeout provider reports itself visible.
            if (!updateResult.isUpdated && !viewModel.onTimeOutProvider.visible.value) {
                viewModel.emitLogoutNavigation()
            }
        }
    }
}
