/*
 * Exposes the cookie category options as observable state. When consent is saved, it turns those
 * options into a category-to-enabled map and hands that map to the shared cookies view model.
 */
package cookieconsent2

import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieCategory
import com.velnedex.ballybet.core.managers.cookieconsent.MicroAppCookieConsent
import com.velnedex.ballybet.features.cookie_consent.presentation.shared.CookiesViewModel
import app.config.ConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import onboarding.OnBoardingRepository
import storage.StorageProvider
import consent.CookieConsentUseCase
import usecase.CookiesOptionsUseCase

/**
 * Every dependency except cookiesOptionsUseCase goes straight to the parent constructor; that use
 * case is called only once, here.
 */
internal class CookieConsentViewModel(
    appConfigurationManager: ConfigRepository,
    nativeCookieManager: MicroAppCookieConsent,
    cookiesOptionsUseCase: CookiesOptionsUseCase,
    onBoardingStatusProvider: OnBoardingRepository,
    cookieConsentUseCase: CookieConsentUseCase,
    storageProvider: StorageProvider
) : CookiesViewModel(
    appConfigurationManager,
    nativeCookieManager,
    onBoardingStatusProvider,
    cookieConsentUseCase,
    storageProvider
) {

    /**
     * The option list is read once at construction. Saving reads whatever value the flow holds at
     * that moment, so updates pushed into it are what get saved.
     */
    val categoryOptions = MutableStateFlow(cookiesOptionsUseCase())

    /**
     * The map passed in is not read; the saved map comes only from categoryOptions.
     */
    override fun saveConsentCookies(optionState: Map<CookieCategory, Boolean>?) {
        // The saved state is rebuilt from the titled options; an unknown category key aborts saving
        val categoryStates = categoryOptions.value
            .filter { !it.title.isNullOrEmpty() }
            .associate { option ->
                val category = CookieCategory.values().firstOrNull { it.key == option.categoryKey } ?: return
                // If two options resolve to the same category, associate keeps the later option's
                // flag.
                category to option.isEnabled
            }

        super.saveConsentCookies(categoryStates)
    }
}
