package footer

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

}
