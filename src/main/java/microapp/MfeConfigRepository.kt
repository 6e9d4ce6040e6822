package microapp

import app.config.ConfigRepository
import com.velnedex.ballybet.core.managers.configuration.models.RemoteMfeConfig
import com.velnedex.ballybet.webview.model.MicroAppType

/**
 * The remote micro front end configurations, each found by its key (a micro app's name); the
 * offers' one is the offers micro app's configuration.
 */
class MfeConfigRepository(private val configRepository: ConfigRepository) {
    fun getConfig(key: String): RemoteMfeConfig? =
        configRepository.getRemoteMfeConfig()?.remoteMfeConfigList?.find { it.key == key }

    fun getOffersConfig(): OffersConfig = OffersConfig(getConfig(MicroAppType.OFFERS.name))

    /** The offers micro app's manifest, proposition and jurisdiction (empty when not configured). */
    class OffersConfig(private val config: RemoteMfeConfig?) {
        fun getManifestUrl(): String = config?.bundleManifestPath.orEmpty()

        fun getProposition(): String = config?.proposition.orEmpty()

        fun getJurisdiction(): String = config?.jurisdiction.orEmpty()
    }
}
