/*
 * Looks up the business name once, only when compliance on login is enabled, then renders each
 * login UI state from the view model through a UiStateCollector.
 */
package com.velnedex.ballybet.ui.common

import account.features.accountFeatures
import app.features.isFeatureEnabled
import com.velnedex.ballybet.features.account.config.AccountFeatures
import kotlinx.coroutines.CoroutineScope

class UiStateCollectLambda(
    private val activity: BaseVerticalActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Computed once before collecting, so every state gets this same title; it is null when
        // the feature is off.
        val businessName: String? =
            if (activity.sdk.accountFeatures
                    .isFeatureEnabled(AccountFeatures.COMPLIANCE_ON_LOGIN_AND_LITTLE_MAN)
            ) {
                activity.logoProvider.getBusinessName()
            } else null
        activity.viewModel.mainUiState.value.collect(UiStateCollector(activity, businessName))
    }
}
