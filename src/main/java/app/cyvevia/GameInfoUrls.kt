package app.cyvevia

import app.config.SessionProvider
import app.config.provider.CasinoUrlApi
import app.config.provider.baseUrl
import branding.GetComplianceLogoUrlUseCase

/**
 * The game info page's font (the venture font's path from the site config), its responsible
 * gaming logo (the compliance logo) and the site's responsible gaming page, which the lobby's
 * compliance content also opens.
 */
class GameInfoUrls(
    private val fontConfiguration: SessionProvider,
    private val complianceLogoUrl: GetComplianceLogoUrlUseCase,
    private val urlApi: CasinoUrlApi,
) : SessionInfo {
    override fun fontSourcePath(): String? = fontConfiguration.session.ventureFontPath

    override fun logoUrl(): String = complianceLogoUrl()

    override fun complianceUrl(): String = urlApi.baseUrl() + "/responsible-gaming"
}
