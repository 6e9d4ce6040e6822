package app.soldavan

import app.config.ResourceProvider

/**
 * Keeps a ResourceProvider and a SessionDataHolder privately and declares no members.
 */
class SoldaVanConfigurationProvider(
    private val appConfigurationManager: ResourceProvider,
    private val soldaVanConfigurationMapper: SessionDataHolder
)
