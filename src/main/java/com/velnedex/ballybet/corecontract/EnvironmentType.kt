package com.velnedex.ballybet.corecontract

/**
 * The environments a state's site can run on, by the name the environment provider stores.
 */
enum class EnvironmentType(val value: String) {
    LIVE("live"),
    NPE00("npe00"),
    PPC1("ppc1"),
    INT01("int01");

    companion object {
        /**
         * A release build always runs on live. Other builds take the environment named like the
         * state's key, and live when there is none.
         */
        fun from(buildType: BuildType, stateKey: String): EnvironmentType =
            if (buildType == BuildType.RELEASE) LIVE else entries.firstOrNull { it.value == stateKey } ?: LIVE
    }
}
