package footer

import alnevan.AlneVan
import android.content.Context
import app.config.ConfigRepository
import app.environment.EnvironmentProvider
import app.footer.Tile
import com.velnedex.ballybet.ui.features.featurenavigator.FeatureNavigatorImpl
import footerevents.FooterEventHandler
import urlutils.UrlUtils

class FooterPresenter(
    private val appConfigurationManager: ConfigRepository,
    private val footerEventHandler: FooterEventHandler,
    private val environmentProvider: EnvironmentProvider,
    private val featureNavigator: FeatureNavigatorImpl,
    private val urlUtilsImpl: UrlUtils
) : FooterProvider {

    /**
     * Null until footer data has been loaded.
     */
    private var footerEntity: FooterEntity? = null

    /**
     * Parameters, URL and title held here while a navigation waits to be performed.
     */
    private var params: Map<String, String>? = null
    private var pendingUrl: String? = null
    private var pendingTitle: String? = null

    /**
     * Mutable buffers for icon and link tiles, owned by this presenter and not shared.
     */
    private val iconItems: ArrayList<Tile> = ArrayList()
    private val linkItems: ArrayList<Tile> = ArrayList()

    /**
     * Rebuilds the footer from the site configuration's footer content: the tiles of the "icons" and
     * "links" sections, their texts and titles looked up in the localisable dictionary and their URLs
     * in the links dictionary (a value with no entry is kept as it is), each icon's image on the CDN,
     * and the title and main text from the localisable dictionary. Before the configuration is synced
     * there is no footer.
     */
    override fun provideFooterData() {
        val configuration = try {
            appConfigurationManager.configuration
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val localizable = configuration.localizableDict.orEmpty()
        val links = configuration.linksDict.orEmpty()
        iconItems.clear()
        linkItems.clear()
        configuration.footerConfig?.sections.orEmpty().forEach { section ->
            val tiles = section.tiles.orEmpty().map { tile ->
                tile.copy(
                    url = tile.url?.let { links[it] ?: it },
                    text = tile.text?.let { localizable[it] ?: it },
                    title = tile.title?.let { localizable[it] ?: it },
                    cdnImageUrl = tile.cdnImageUrl ?: (tile.imageUrl ?: tile.image)?.let {
                        urlUtilsImpl.toAbsoluteUrl(it, environmentProvider.currentCDNUrl).toString()
                    }
                )
            }
            when (section.key) {
                ICONS_SECTION -> iconItems.addAll(tiles)
                LINKS_SECTION -> linkItems.addAll(tiles)
            }
        }
        footerEntity = FooterEntity(
            title = localizable[TITLE_KEY],
            iconList = iconItems.toList(),
            linkList = linkItems.toList(),
            footerMainText = localizable[MAIN_TEXT_KEY]
        )
    }

    override fun getFooterEntity(): FooterEntity? = footerEntity

    /** A logo click is tracked by its image; a logo with a URL opens it. */
    override fun onIconItemClicked(context: Context, tiles: Tile) {
        tiles.image?.let { footerEventHandler.trackLogoClick(it) }
        tiles.url?.let { openLink(context, it) }
    }

    /** A link click is tracked by its title (or text); the link opens in the web view. */
    override fun onFooterLinkClicked(context: Context, link: AlneVan) {
        footerEventHandler.trackFooterLinkClick(link.title ?: link.text)
        link.url?.let { openLink(context, it) }
    }

    /** A relative link is on the site: it is resolved against the environment's URL. */
    private fun openLink(context: Context, url: String) {
        val absoluteUrl = urlUtilsImpl.toAbsoluteUrl(url, environmentProvider.getDefaultUrl()).toString()
        featureNavigator.navigateToWebView(context, absoluteUrl, true)
    }

    private companion object {
        const val ICONS_SECTION = "icons"
        const val LINKS_SECTION = "links"
        const val TITLE_KEY = "footerTitle"
        const val MAIN_TEXT_KEY = "footerMainText"
    }
}
