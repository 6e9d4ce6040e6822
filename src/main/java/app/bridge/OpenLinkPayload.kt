package app.bridge

/**
 * path is non-null here, even though OpenLink holds this payload as nullable.
 */
data class OpenLinkPayload(
    @Oi.b_2("path")
    val path: String
)
