package config

import geo.GeoConfigRepository

/**
 * Delegates geo configuration access to the wrapped GeoConfigRepository.
 */
class ConfigRepositoryImpl(
    private val appConfigurationManager: GeoConfigRepository
) : ConfigRepositoryContract
