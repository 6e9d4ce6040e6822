package usecase

import app.config.ConfigRepository
import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieCategory
import com.velnedex.ballybet.core.managers.cookieconsent.MicroAppCookieConsent
import cookieconsent.CategoryOptionItem
import storage.StorageProvider

/**
 * The cookie consent config's options (the remote config the app loads at start), each switched as the member last
 * saved its category, else as the config checks it. A mandatory option is locked on and has no title: it shows by its
 * name and is no choice of the member's, so saving (which keeps the titled options by their category key) leaves it out.
 */
class CookiesOptionsUseCaseImpl(
    private val configRepository: ConfigRepository,
    private val storageProvider: StorageProvider,
    private val cookieConsent: MicroAppCookieConsent,
) : CookiesOptionsUseCase {
    override fun invoke(): List<CategoryOptionItem> {
        val saved = storageProvider.getCookiePreferences()
        return configRepository.getFeatureFlags().cookiePopupOptions.map { option ->
            val category = CookieCategory.values().firstOrNull { it.key == option.key }
            CategoryOptionItem(
                name = option.name,
                title = option.label.takeUnless { option.isMandatory },
                description = option.text,
                categoryKey = option.key,
                isEnabled = option.isMandatory ||
                    if (category != null && saved.isNotEmpty()) cookieConsent.getCategoryValue(saved, category) else option.isChecked,
                locked = option.isMandatory,
            )
        }
    }
}
