/*
 * Hands every constructor argument straight to the CookiesViewModel base and adds only two
 * self-references.
 */
package app.cookieconsent

import com.velnedex.ballybet.core.managers.cookieconsent.MicroAppCookieConsent
import com.velnedex.ballybet.features.cookie_consent.presentation.shared.CookiesViewModel
import app.config.ConfigRepository
import consent.CookieConsentUseCase
import onboarding.OnBoardingRepository
import storage.StorageProvider

class CookieConsentViewModel(
    appConfigurationManager: ConfigRepository,
    nativeCookieManager: MicroAppCookieConsent,
    onBoardingStatusProvider: OnBoardingRepository,
    cookieConsentUseCase: CookieConsentUseCase,
    storageProvider: StorageProvider,
) : CookiesViewModel(
    appConfigurationManager,
    nativeCookieManager,
    onBoardingStatusProvider,
    cookieConsentUseCase,
    storageProvider
) {
    /**
     * Both inputs and outputs are this same instance, so callers reach the whole view model under
     * either name.
     */
    val inputs: CookieConsentViewModel = this
    val outputs: CookieConsentViewModel = this
}
