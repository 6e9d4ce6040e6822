package com.velnedex.ballybet.corecontract

/**
 * Which of the remote configuration's CDN URLs the app reads its static files from.
 */
enum class CDNEnvironmentType {
    QA,
    STAGING,
    LIVE,
    PRELIVE,
    NONE;

    companion object {
        /**
         * A release build always reads the live CDN. Other builds use the type named like the
         * selected environment, ignoring case; an unknown or missing name gives NONE.
         */
        fun resolve(buildType: BuildType, environmentName: String?): CDNEnvironmentType =
            if (buildType == BuildType.RELEASE) {
                LIVE
            } else {
                entries.firstOrNull { it != NONE && it.name.equals(environmentName, ignoreCase = true) } ?: NONE
            }
    }
}
