package app.soldavan

import app.config.ResourceProvider
import app.menu.SoldaVanConfiguration

/**
 * The side menu's configuration from the fetched app configuration: the logged-in or the logged-out
 * items, with the header, banner link and shortcut flag.
 */
class SoldaVanConfigurationProvider(
    private val appConfigurationManager: ResourceProvider,
    private val soldaVanConfigurationMapper: SessionDataHolder
) {
    fun getConfiguration(isLoggedIn: Boolean): SoldaVanConfiguration {
        val resources = appConfigurationManager.resources
        val items = if (isLoggedIn) resources.soldaVanMenuLoggedInItems else resources.soldaVanMenuLoggedOutItems
        return SoldaVanConfiguration(
            bannerNavigationLink = resources.bannerNavigationLink,
            soldaVanHeader = resources.soldaVanHeader,
            expandableMenuList = soldaVanConfigurationMapper.map(items),
            showSpanishShortcuts = resources.showSpanishShortcuts,
        )
    }
}
