/*
 * Base view model for the cookie consent popup: it reads the popup text from feature flags,
 * decides whether to show the popup, and records the user's choice. Each accept path saves consent
 * and marks onboarding complete first, then runs the consent use case in viewModelScope, and only
 * after that writes popupVisibility.
 */
package com.velnedex.ballybet.features.cookie_consent.presentation.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigRepository
import app.config2.CookieDescriptionData
import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieCategory
import com.velnedex.ballybet.core.managers.cookieconsent.MicroAppCookieConsent
import onboarding.OnBoardingRepository
import storage.StorageProvider
import consent.CookieConsentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger

abstract class CookiesViewModel(
    protected val appConfigurationManager: ConfigRepository,
    protected val nativeCookieManager: MicroAppCookieConsent,
    protected val onBoardingStatusProvider: OnBoardingRepository,
    protected val cookieConsentUseCase: CookieConsentUseCase,
    protected val storageProvider: StorageProvider,
) : ViewModel() {

    /**
     * The UI observes this flow; it starts false, and these methods only ever write true to it.
     */
    val popupVisibility = MutableStateFlow(false)

    /**
     * If reading feature flags throws any Exception, this returns a default CookieDescriptionData,
     * so callers always get a value.
     */
    fun getPopupDetails(): CookieDescriptionData {
        return try {
            appConfigurationManager.getFeatureFlags().cookiePopup
        } catch (e: Exception) {
            Logger.e("Error when getting the cookies popup details")
            CookieDescriptionData()
        }
    }

    fun checkIfPopupNeeded(hasConsent: Boolean) {
        viewModelScope.launch {
            // Both conditions must hold: the stored preferences text is non-empty and the caller
            // reports no consent. For example, "" or hasConsent = true leaves the flow unchanged.
            val shouldShowDialog = storageProvider.getCookiePreferences().length > 0 && !hasConsent
            if (shouldShowDialog) {
                popupVisibility.value = true
            }
        }
    }

    fun acceptAllCookies() {

        // Passes null, whereas the necessary-only path passes an explicit map.
        nativeCookieManager.saveCookieConsent(null)
        onBoardingStatusProvider.markOnBoardingComplete()

        viewModelScope.launch {
            cookieConsentUseCase.execute()
            popupVisibility.value = true
        }
    }

    fun acceptOnlyNecessaryCookies() {

        // Sets the functional, performance and marketing categories to false.
        nativeCookieManager.saveCookieConsent(mutableMapOf(Pair(first = CookieCategory.FUNCTIONAL_COOKIE, second = false),
            Pair(first = CookieCategory.PERFORMANCE_COOKIE, second = false),
            Pair(CookieCategory.MARKETING_COOKIE, second = false)))

        onBoardingStatusProvider.markOnBoardingComplete()

        viewModelScope.launch {
            cookieConsentUseCase.execute()
            popupVisibility.value = true
        }
    }

    /**
     * Open so subclasses can change how the user's own per-category map is stored.
     */
    open fun saveConsentCookies(cookies: Map<CookieCategory,Boolean>?) {

        nativeCookieManager.saveCookieConsent(cookies)
        onBoardingStatusProvider.markOnBoardingComplete()

        viewModelScope.launch {
            cookieConsentUseCase.execute()
            popupVisibility.value = true
        }
    }
}
