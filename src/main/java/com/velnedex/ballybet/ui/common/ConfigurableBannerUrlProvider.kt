package com.velnedex.ballybet.ui.common

/**
 * The image link of the banner in the little-man menu.
 */
interface ConfigurableBannerUrlProvider {
    /** The banner's image link, or null for no banner; [isBannerEnabled] is the LITTLE_MAN_BANNER flag. */
    fun buildUrl(isBannerEnabled: Boolean): String?
}
