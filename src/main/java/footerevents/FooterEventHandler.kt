package footerevents

/**
 * Tracks the footer's clicks: a link by its title (no event for a null or unknown title), a logo by
 * its image.
 */
interface FooterEventHandler {
    fun trackFooterLinkClick(title: String?)

    fun trackLogoClick(image: String)
}
