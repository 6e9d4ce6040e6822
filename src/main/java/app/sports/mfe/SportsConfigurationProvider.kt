package app.sports.mfe

import app.bridge.MfeConfiguration
import com.velnedex.ballybet.core.managers.configuration.models.RemoteMfeConfig
import mfe.LocalMfeConfigProvider
import mfe.RemoteMfeConfigSource
import webclient.ConfigurationProvider

/**
 * The sports micro front end's configuration: the remote config's sports entry (its defaults when
 * there is none) on the stored environment and member. The wrapper page's path is resolved on the
 * environment's base URL.
 */
class SportsConfigurationProvider(
    private val remoteMfeConfigSource: RemoteMfeConfigSource,
    private val localMfeConfigProvider: LocalMfeConfigProvider,
) : ConfigurationProvider {
    override fun provideConfiguration(): MfeConfiguration {
        val remote = remoteMfeConfigSource.findSportsMfeConfig() ?: RemoteMfeConfig()
        val local = localMfeConfigProvider.create()
        return MfeConfiguration(
            basepath = local.baseUrl,
            memberId = local.memberId,
            gamingToken = local.gamingToken,
            siteName = local.siteName,
            platform = "android",
            proposition = remote.proposition.orEmpty(),
            jurisdiction = remote.jurisdiction.orEmpty(),
            cookieConsent = local.cookieConsent,
            manifestPath = remote.bundleManifestPath.orEmpty(),
            wrapperPath = local.baseUrl.trimEnd('/') + remote.wrapperPath.orEmpty(),
            headersString = local.headersString
        )
    }
}
