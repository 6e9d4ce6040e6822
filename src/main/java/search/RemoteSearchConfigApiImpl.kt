package search

import app.config.ConfigRepository

/**
 * The remote search settings from the site's search config (`getNotifications()`, fetched while remote
 * configurable search is on, the only case its callers read it in).
 */
class RemoteSearchConfigApiImpl(private val configRepository: ConfigRepository) : RemoteSearchConfigApi {

    override fun searchUrl(): String = configRepository.notifications.apiEndpoint

    override fun urlReplaceKey(): String? = configRepository.notifications.urlWildcard

    override fun isBaseUrlOverridden(): Boolean = configRepository.notifications.overridesBaseUrl

    /** The legacy search takes no session: no member or locale in its URL, no refetch on a login change. */
    override fun isLoggedOut(): Boolean = configRepository.notifications.useLegacyRemoteSearch

    override fun cacheDurationMinutes(): Int = configRepository.notifications.refreshIntervalMin
}
