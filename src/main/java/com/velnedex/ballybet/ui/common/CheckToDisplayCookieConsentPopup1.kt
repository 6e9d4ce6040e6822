/*
 * Sends the cookie popup event only when the cookie consent feature is enabled, the banner text is
 * empty, and the configured consent position is not the lobby.
 */
package com.velnedex.ballybet.ui.common

import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieConsentPosition
import app.features.isFeatureEnabled
import app.features2.FeatureFlags.loadAppConfig
import uievents.PopupEvent

internal class CheckToDisplayCookieConsentPopup1(private val viewModel: BaseVerticalViewModel) {

    suspend operator fun invoke() {
        // A string length is never negative, so "<= 0" holds only for empty banner text; any
        // banner text at all blocks the popup.
        val isCookieConsentEnabled =
            viewModel.verticalUseCaseProvider.cookieConsentProvider.sdk.loadAppConfig().isFeatureEnabled(
                AppFeatures.COOKIE_CONSENT
            ) && viewModel.verticalUseCaseProvider.cookieConsentProvider.getBannerText().length <= 0
        val notLobbyAndLaunch =
            viewModel.verticalUseCaseProvider.cookieConsentProvider.getCookieConsentPosition() != CookieConsentPosition.LOBBY
        if (isCookieConsentEnabled && notLobbyAndLaunch) {
            viewModel.verticalChannel.send(PopupEvent.CookiePopup)
        }
    }
}
