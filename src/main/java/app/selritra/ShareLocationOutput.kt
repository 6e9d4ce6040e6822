/*
 * Pairs the location screen data with a release-build flag.
 */
package app.selritra

internal data class ShareLocationOutput(
    val screenData: GeolocationViewData,
    val isReleaseBuild: Boolean,
)
