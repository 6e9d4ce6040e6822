package com.velnedex.ballybet.corecontract

/**
 * Which of a state's static asset URLs (int10, crt00, pp22, npe00, live) the app reads. Not
 * [CDNEnvironmentType], which picks the Firebase CDN URL.
 */
enum class StaticAssetsEnvironmentType {
    INTEGRATION,
    LIVE,
    CERT,
    PREPROD,
    NEW_PREPROD;

    companion object {
        /**
         * A release build always reads live. Other builds go by the environment's name: int*,
         * crt*, pp*, npe*; live, an unknown or no environment read live.
         */
        fun from(buildType: BuildType, environmentName: String?): StaticAssetsEnvironmentType {
            val name = environmentName.orEmpty().lowercase()
            return when {
                buildType == BuildType.RELEASE -> LIVE
                name.startsWith("int") -> INTEGRATION
                name.startsWith("crt") -> CERT
                name.startsWith("pp") -> PREPROD
                name.startsWith("npe") -> NEW_PREPROD
                else -> LIVE
            }
        }
    }
}
