package app.config2

import Oi.b_2

/**
 * The dictionary is nullable with no default, so callers must handle null separately from an empty
 * map.
 */
data class LinksConfiguration(
    @b_2("remoteLinksConfigurationDictionary")
    var remoteLinksConfigurationDictionary: Map<String, String>?
)
