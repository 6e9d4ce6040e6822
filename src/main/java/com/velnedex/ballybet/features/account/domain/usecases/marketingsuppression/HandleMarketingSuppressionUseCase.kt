/*
 * Sends a marketing-suppression update through the login API only when the MARKETING_SUPPRESSION
 * account feature is enabled, then saves the returned suppressed flag to login storage.
 */
package com.velnedex.ballybet.features.account.domain.usecases.marketingsuppression

import account.features.accountFeatures
import app.features.isFeatureEnabled
import com.velnedex.ballybet.features.account.config.AccountFeatures
import com.velnedex.ballybet.features.account.data.envelopes.MarketingSuppression
import login.Composer
import marketing.MarketingSuppressionUseCase
import network.NetworkResult
import sdk.Sdk
import storage.LoginStorage

class HandleMarketingSuppressionUseCase(
    private val sdk: Sdk,
    private val loginApi: Composer,
    private val loginDataStorageApi: LoginStorage
) : MarketingSuppressionUseCase {

    override suspend fun updateMarketingSuppression(token: String, value: String) {
        // With the feature off, it returns before any network call, so the stored flag stays as it
        // was.
        if (!sdk.accountFeatures.isFeatureEnabled(AccountFeatures.MARKETING_SUPPRESSION)) {
            return
        }

        val response = loginApi.getMarketingSuppression(token, value)
        // A result other than NetworkResult.Success, or a null marketingSuppressed, leaves login
        // storage untouched.
        val data = (response.response as? NetworkResult.Success<*>)?.data as MarketingSuppression?
        data?.marketingSuppressed?.let {
            loginDataStorageApi.setMarketingSuppressed(it)
        }
    }
}
