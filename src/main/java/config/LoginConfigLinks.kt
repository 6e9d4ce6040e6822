package config

import app.config.ConfigRepository

/**
 * The login screen's configured links and localised messages, read from the site configuration (its links and
 * localisable dictionaries).
 */
class LoginConfigLinks(private val configRepository: ConfigRepository) : LinksProvider, LocalisationConfigurationProvider {

    override fun getBanners(): LinksProvider.Links = object : LinksProvider.Links {
        override fun getAllLinks(): Map<String, String>? = configRepository.getWallet().remoteLinksConfigurationDictionary
    }

    override fun loginLocalisationMessages(): LocalisationConfigurationProvider.Messages =
        object : LocalisationConfigurationProvider.Messages {
            override fun getAllMessages(): Map<String, String>? = configRepository.getLoyalty().localisableDictionary
        }
}
