package app.sports.mfe

import com.velnedex.ballybet.sports.presentation.mfe.events.SportsEventHandler
import mfe.CookieManagerProvider
import mfe.UrlHandler
import webclient.ConfigurationProvider

/**
 * What the sports screen's web view is set up with: the page's JavaScript bridge, the script that
 * hands the page its tab, the link handler, the web view client and the micro front end's
 * configuration. The fragment's DI builds one per view.
 */
class SportsMfeEnvironment(
    val sportsEventHandler: SportsEventHandler,
    val scriptFactory: SportsMfeConfigProvider,
    val urlHandler: UrlHandler,
    val webViewClient: CookieManagerProvider,
    val configurationProvider: ConfigurationProvider,
)
